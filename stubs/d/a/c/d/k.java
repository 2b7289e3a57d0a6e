// Stand-in for the engine: moves an entity along x (AndEngine-style MoveXModifier).
package d.a.c.d;

public class k extends SpanModifier {
    public k(float duration, float fromX, float toX, d.a.h.i.j.IEaseFunction ease) {
        this(duration, fromX, toX, null, ease);
    }

    public k(float duration, float fromX, float toX, d.a.c.d.h.a_2 listener) {
        this(duration, fromX, toX, listener, null);
    }

    public k(float duration, float fromX, float toX, d.a.c.d.h.a_2 listener, d.a.h.i.j.IEaseFunction ease) {
        super(duration, new float[] {fromX}, new float[] {toX}, listener, ease);
    }

    @Override
    protected void apply(d.a.c.a_2 entity, float[] values) {
        entity.M(values[0]);
    }
}
