package app.level;

import engine.core.entity.modifier.EntityModifier;
import engine.core.entity.modifier.ResizeModifier;
import engine.core.entity.modifier.VerticalMoveModifier;
import engine.core.entity.sprite.AnimatedEntity;
import engine.core.graphics.buffer.BufferManager;
import engine.core.graphics.texture.region.TiledRegion;
import engine.core.util.modifier.Modifier;

/**
 * Grows from scale 0.2 while rising 48. onTick runs only after the rise has finished.
 */
public abstract class GateLevel extends AnimatedEntity {

    public boolean triggered;

    public GateLevel(float pX, float pY, TiledRegion region, BufferManager vertexManager) {
        super(pX, pY, region, vertexManager);

        triggered = false;

        // The last frame is held four times as long as the others, 600 against 150.
        long[] pattern = { 150, 150, 150, 600 };
        animator.play(pattern, -1);
        setFrameListener(null);

        // Size: 0.2
        setScale(0.2f);

        // Pop-up animation
        addModifier(new ResizeModifier(0.2f, 0.2f, 1f));

        // Move by 48, then start ticking
        addModifier(new VerticalMoveModifier(0.6f, y, y + 48, new EntityModifier.SweepListener() {
            @Override
            public void onModifierFinished(Modifier modifier, Object source) {
                // triggered is set only by the move's finish callback, so onTick never runs during
                // the 0.6 rise.
                triggered = true;
            }

            @Override
            public void onModifierStarted(Modifier modifier, Object source) {
                // nothing needs to happen
            }
        }));
    }

    @Override
    public void onUpdate(float deltaTime) {
        super.onUpdate(deltaTime);

        // Call onTick once the move has run
        if(triggered) {
            onTick();
        }
    }

    /**
     * Logic to be run every game tick once triggered
     */
    public abstract void onTick();

    /**
     * Hides this entity and clears its modifiers and handlers
     */
    public void finish() {
        // triggered stays true, so onTick keeps running on any later update.
        visible = false;
        clearModifiers();
        clearHandlers();
        removed = true;
    }
}
