// Stand-in for the engine: the common part of the timed entity modifiers (AndEngine-style BaseDurationModifier);
// the code never names this type. Runs for a duration, tells its listener at start and finish.
package d.a.c.d;

public abstract class BaseEntityModifier implements d.a.c.d.h {
    protected final float duration;
    private final d.a.c.d.h.a_2 listener;
    private float elapsed;
    private boolean started;
    private boolean finished;

    protected BaseEntityModifier(float duration, d.a.c.d.h.a_2 listener) {
        this.duration = duration;
        this.listener = listener;
    }

    @Override
    public float onUpdate(float secondsElapsed, Object item) {
        if (finished) {
            return 0f;
        }
        // One listener only, and no initialize step before it; AndEngine's BaseDurationModifier
        // tells a list of listeners, after calling onManagedInitialize.
        if (!started) {
            started = true;
            if (listener != null) {
                listener.f(this, item);
            }
        }
        float remaining = duration - elapsed;
        float used;
        if (secondsElapsed >= remaining) {
            used = Math.max(remaining, 0f);
            elapsed = duration;
        } else {
            used = secondsElapsed;
            elapsed += secondsElapsed;
        }
        onAdvance((d.a.c.a_2) item, elapsed);
        if (elapsed >= duration) {
            finished = true;
            if (listener != null) {
                listener.a(this, item);
            }
        }
        return used;
    }

    /** Applies the state at the given time since the start to the entity. */
    protected abstract void onAdvance(d.a.c.a_2 entity, float secondsSinceStart);

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void reset() {
        elapsed = 0f;
        started = false;
        finished = false;
    }
}
