// Stand-in for the engine: the callback of a timer (AndEngine-style ITimerCallback).
package d.a.b.d.f;

public interface a_2 {
    /** Called when the timer's interval has passed. */
    void a(d.a.b.d.f.b_2 timerHandler);
}
