// Stand-in for the engine: an easing curve (AndEngine-style IEaseFunction); the code never names this type.
package d.a.h.i.j;

public interface IEaseFunction {
    /** Maps elapsed time within duration to a fraction of the change, 0 at the start and 1 at the end. */
    float getPercentage(float secondsElapsed, float duration);
}
