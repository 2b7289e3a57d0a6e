// Stand-in for the engine: a modifier that moves one or more values from a start to an end over its
// duration along an easing (AndEngine-style BaseSingle/Double/TripleValueSpanModifier); the code never names this type.
package d.a.c.d;

public abstract class SpanModifier extends BaseEntityModifier {
    private final float[] from;
    private final float[] to;
    private final d.a.h.i.j.IEaseFunction ease;

    /** A null ease means linear. */
    protected SpanModifier(float duration, float[] from, float[] to, d.a.c.d.h.a_2 listener,
            d.a.h.i.j.IEaseFunction ease) {
        super(duration, listener);
        this.from = from;
        this.to = to;
        this.ease = ease;
    }

    @Override
    protected void onAdvance(d.a.c.a_2 entity, float secondsSinceStart) {
        float percentage;
        if (duration <= 0f || secondsSinceStart >= duration) {
            percentage = 1f;
        } else if (ease == null) {
            percentage = secondsSinceStart / duration;
        } else {
            percentage = ease.getPercentage(secondsSinceStart, duration);
        }
        float[] values = new float[from.length];
        for (int k = 0; k < values.length; k++) {
            values[k] = from[k] + (to[k] - from[k]) * percentage;
        }
        apply(entity, values);
    }

    protected abstract void apply(d.a.c.a_2 entity, float[] values);
}
