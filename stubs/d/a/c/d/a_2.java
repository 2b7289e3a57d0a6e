// Stand-in for the engine: fades an entity's alpha (AndEngine-style AlphaModifier).
package d.a.c.d;

public class a_2 extends SpanModifier {
    public a_2(float duration, float fromAlpha, float toAlpha) {
        this(duration, fromAlpha, toAlpha, null);
    }

    public a_2(float duration, float fromAlpha, float toAlpha, d.a.c.d.h.a_2 listener) {
        super(duration, new float[] {fromAlpha}, new float[] {toAlpha}, listener, null);
    }

    @Override
    protected void apply(d.a.c.a_2 entity, float[] values) {
        entity.h(values[0]);
    }
}
