// Stand-in for the engine: repeats a modifier a number of times, or forever (AndEngine-style LoopEntityModifier).
// Its listener hears the start of the first loop and the end of the last.
package d.a.c.d;

public class i implements d.a.c.d.h {
    private final d.a.c.d.h modifier;
    /** Number of loops; -1 repeats forever. */
    private final int loopCount;
    /**
     * Only this plain listener is taken; AndEngine's LoopEntityModifier also accepts a loop
     * listener told as each loop starts and finishes.
     */
    private final d.a.c.d.h.a_2 listener;
    private int loop;
    private boolean started;
    private boolean finished;

    public i(d.a.c.d.h modifier) {
        this(modifier, -1, null);
    }

    public i(d.a.c.d.h modifier, int loopCount) {
        this(modifier, loopCount, null);
    }

    public i(d.a.c.d.h modifier, int loopCount, d.a.c.d.h.a_2 listener) {
        this.modifier = modifier;
        this.loopCount = loopCount;
        this.listener = listener;
    }

    @Override
    public float onUpdate(float secondsElapsed, Object item) {
        if (finished) {
            return 0f;
        }
        if (!started) {
            started = true;
            if (listener != null) {
                listener.f(this, item);
            }
        }
        float remaining = secondsElapsed;
        while (true) {
            float used = modifier.onUpdate(remaining, item);
            remaining -= used;
            if (!modifier.isFinished()) {
                break;
            }
            loop++;
            if (loopCount >= 0 && loop >= loopCount) {
                finished = true;
                if (listener != null) {
                    listener.a(this, item);
                }
                break;
            }
            modifier.reset();
            if (remaining <= 0f || used <= 0f) {
                // A loop that takes no time runs once per step.
                break;
            }
        }
        return secondsElapsed - remaining;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void reset() {
        loop = 0;
        started = false;
        finished = false;
        modifier.reset();
    }
}
