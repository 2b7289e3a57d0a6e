// Stand-in for the engine: the readable (engine.core) easing used for rising moves; slows down towards the end.
package engine.core.util.modifier.ease;

public class RiseEase implements d.a.h.i.j.IEaseFunction {
    /** Shared instance; created by the callers on first use. */
    public static RiseEase instance;

    @Override
    public float getPercentage(float secondsElapsed, float duration) {
        float t = secondsElapsed / duration;
        return t * (2f - t);
    }
}
