// Stand-in for the engine: a timer run as an update handler (AndEngine-style TimerHandler).
package d.a.b.d.f;

public class b_2 implements d.a.b.d.c_2 {
    /** The interval in seconds; callbacks may change it. */
    public float b;
    private final boolean autoReset;
    private final d.a.b.d.f.a_2 callback;
    private float elapsed;
    private boolean fired;

    public b_2(float seconds, boolean autoReset, d.a.b.d.f.a_2 callback) {
        this.b = seconds;
        this.autoReset = autoReset;
        this.callback = callback;
    }

    @Override
    public void N(float secondsElapsed) {
        if (autoReset) {
            elapsed += secondsElapsed;
            while (elapsed >= b) {
                elapsed -= b;
                callback.a(this);
                // AndEngine's TimerHandler lacks this exit, so there a zero or negative interval
                // never leaves the loop.
                if (b <= 0) {
                    // A zero interval fires once per step, not forever.
                    elapsed = 0;
                    break;
                }
            }
        } else if (!fired) {
            elapsed += secondsElapsed;
            if (elapsed >= b) {
                fired = true;
                callback.a(this);
            }
        }
    }
}
