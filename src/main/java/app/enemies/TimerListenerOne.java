/*
 * Forwards each a callback to its owner's onTimerFired; TimedSpawner pairs this listener with the
 * handler built with 1f.
 */
package app.enemies;

public class TimerListenerOne implements d.a.b.d.f.a_2 {

    public final TimedSpawner owner;

    public TimerListenerOne(TimedSpawner owner) {
        this.owner = owner;
    }

    @Override
    public void a(d.a.b.d.f.b_2 timerHandler) {
        owner.onTimerFired();
    }
}
