// Stand-in for the engine: turns an entity by an angle over its duration, from whatever rotation it has
// (AndEngine-style RotationByModifier).
package d.a.c.d;

public class p extends BaseEntityModifier {
    private final float angle;
    private float applied;

    public p(float duration, float angle) {
        super(duration, null);
        this.angle = angle;
    }

    @Override
    protected void onAdvance(d.a.c.a_2 entity, float secondsSinceStart) {
        float target = duration <= 0f ? angle : angle * Math.min(secondsSinceStart / duration, 1f);
        entity.s(entity.getRotation() + (target - applied));
        applied = target;
    }

    @Override
    public void reset() {
        super.reset();
        applied = 0f;
    }
}
