// Stand-in for the engine: moves an entity along y (AndEngine-style MoveYModifier).
package d.a.c.d;

public class l extends SpanModifier {
    public l(float duration, float fromY, float toY) {
        this(duration, fromY, toY, null, null);
    }

    public l(float duration, float fromY, float toY, d.a.c.d.h.a_2 listener) {
        this(duration, fromY, toY, listener, null);
    }

    public l(float duration, float fromY, float toY, d.a.h.i.j.IEaseFunction ease) {
        this(duration, fromY, toY, null, ease);
    }

    public l(float duration, float fromY, float toY, d.a.c.d.h.a_2 listener, d.a.h.i.j.IEaseFunction ease) {
        super(duration, new float[] {fromY}, new float[] {toY}, listener, ease);
    }

    @Override
    protected void apply(d.a.c.a_2 entity, float[] values) {
        entity.C(values[0]);
    }
}
