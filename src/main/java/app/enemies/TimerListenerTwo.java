/*
 * Forwards each a callback to its owner's onTimerFired; TimedSpawner pairs this listener with the
 * handler built with 4f and true.
 */
package app.enemies;

public class TimerListenerTwo implements d.a.b.d.f.a_2 {

    public final TimedSpawner owner;

    public TimerListenerTwo(TimedSpawner owner) {
        this.owner = owner;
    }

    @Override
    public void a(d.a.b.d.f.b_2 timerHandler) {
        owner.onTimerFired();
    }
}
