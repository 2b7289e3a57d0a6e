// Stand-in for the engine: runs modifiers one after another (AndEngine-style SequenceEntityModifier).
package d.a.c.d;

public class r implements d.a.c.d.h {
    private final d.a.c.d.h[] modifiers;
    private int current;

    public r(d.a.c.d.h... modifiers) {
        this.modifiers = modifiers;
    }

    @Override
    public float onUpdate(float secondsElapsed, Object item) {
        float remaining = secondsElapsed;
        while (current < modifiers.length) {
            d.a.c.d.h modifier = modifiers[current];
            remaining -= modifier.onUpdate(remaining, item);
            if (!modifier.isFinished()) {
                break;
            }
            current++;
            if (remaining <= 0f) {
                break;
            }
        }
        return secondsElapsed - remaining;
    }

    @Override
    public boolean isFinished() {
        return current >= modifiers.length;
    }

    @Override
    public void reset() {
        current = 0;
        for (d.a.c.d.h modifier : modifiers) {
            modifier.reset();
        }
    }
}
