// Stand-in for the engine: the readable (engine.core) name of the timer d.a.b.d.f.b_2.
package engine.core.runtime.handler.timer;

public class TimedAction extends d.a.b.d.f.b_2 {
    public TimedAction(float seconds, boolean autoReset, StateListener listener) {
        super(seconds, autoReset, listener);
    }
}
