// Stand-in for the engine: the readable (engine.core) name of the timer callback d.a.b.d.f.a_2.
package engine.core.runtime.handler.timer;

public interface StateListener extends d.a.b.d.f.a_2 {
    void onElapsed(TimedAction timer);

    @Override
    default void a(d.a.b.d.f.b_2 timerHandler) {
        onElapsed((TimedAction) timerHandler);
    }
}
