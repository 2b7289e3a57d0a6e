// Stand-in for the engine: an update handler (AndEngine-style IUpdateHandler), called once per engine step.
package d.a.b.d;

/**
 * Lacks the reset() of AndEngine's IUpdateHandler.
 */
public interface c_2 {
    /** Called with the seconds elapsed since the previous step. */
    void N(float secondsElapsed);
}
