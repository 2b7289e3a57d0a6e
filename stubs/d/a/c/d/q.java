// Stand-in for the engine: scales an entity, evenly or per axis (AndEngine-style ScaleModifier).
package d.a.c.d;

public class q extends SpanModifier {
    private final boolean perAxis;

    public q(float duration, float fromScale, float toScale) {
        this(duration, fromScale, toScale, null, null);
    }

    public q(float duration, float fromScale, float toScale, d.a.h.i.j.IEaseFunction ease) {
        this(duration, fromScale, toScale, null, ease);
    }

    public q(float duration, float fromScale, float toScale, d.a.c.d.h.a_2 listener) {
        this(duration, fromScale, toScale, listener, null);
    }

    private q(float duration, float fromScale, float toScale, d.a.c.d.h.a_2 listener,
            d.a.h.i.j.IEaseFunction ease) {
        super(duration, new float[] {fromScale}, new float[] {toScale}, listener, ease);
        this.perAxis = false;
    }

    public q(float duration, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY) {
        super(duration, new float[] {fromScaleX, fromScaleY}, new float[] {toScaleX, toScaleY}, null, null);
        this.perAxis = true;
    }

    @Override
    protected void apply(d.a.c.a_2 entity, float[] values) {
        if (perAxis) {
            entity.v0(values[0]);
            entity.w0(values[1]);
        } else {
            entity.x(values[0]);
        }
    }
}
