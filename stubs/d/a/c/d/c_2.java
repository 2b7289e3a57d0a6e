// Stand-in for the engine: waits for its duration and changes nothing (AndEngine-style DelayModifier).
package d.a.c.d;

public class c_2 extends BaseEntityModifier {
    public c_2(float duration) {
        this(duration, null);
    }

    public c_2(float duration, d.a.c.d.h.a_2 listener) {
        super(duration, listener);
    }

    @Override
    protected void onAdvance(d.a.c.a_2 entity, float secondsSinceStart) {
    }
}
