// Stand-in for the engine: the readable (engine.core) easing used for falling moves; speeds up towards the end.
package engine.core.util.modifier.ease;

public class FallEase implements d.a.h.i.j.IEaseFunction {
    /** Shared instance; created by the callers on first use. */
    public static FallEase instance;

    @Override
    public float getPercentage(float secondsElapsed, float duration) {
        float t = secondsElapsed / duration;
        return t * t;
    }
}
