// Stand-in for the engine: an easing that overshoots and settles back (AndEngine-style EaseBackOut).
package d.a.h.i.j;

public class c_2 implements IEaseFunction {
    /** Shared instance; created by the callers on first use. */
    public static c_2 a;

    @Override
    public float getPercentage(float secondsElapsed, float duration) {
        float t = secondsElapsed / duration - 1f;
        float s = 1.70158f;
        return t * t * ((s + 1f) * t + s) + 1f;
    }
}
