// Stand-in for the engine: the readable (gfx.engine) name of the timer d.a.b.d.f.b_2.
package gfx.engine.core.handler.timer;

public class TimedAction extends d.a.b.d.f.b_2 {
    public TimedAction(float seconds, boolean autoReset, d.a.b.d.f.a_2 callback) {
        super(seconds, autoReset, callback);
    }
}
