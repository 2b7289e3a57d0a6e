// Stand-in for the engine: a modifier that changes an item over time (AndEngine-style IModifier).
package d.a.h.i;

public interface g extends engine.core.util.modifier.Modifier {
    /** Advances by up to secondsElapsed on item; returns the seconds actually used. */
    float onUpdate(float secondsElapsed, Object item);

    boolean isFinished();

    /** Makes the modifier run again from its start. */
    void reset();
}
