/*
 * Base for entities that pop in and then hover. On construction it starts a looping frame
 * animation, sets scale 0.2 with a ResizeModifier pop-up, and moves y by +90 over one second.
 * After that, ClusterListener makes it bob. Subclasses supply onTick, which runs on every update
 * from the start, not only after the move.
 */
package app.level;

import engine.core.entity.modifier.ResizeModifier;
import engine.core.entity.modifier.VerticalMoveModifier;
import engine.core.entity.sprite.AnimatedEntity;
import engine.core.graphics.buffer.BufferManager;
import engine.core.graphics.texture.region.TiledRegion;

public abstract class SpawnerLevel extends AnimatedEntity {

    public SpawnerLevel(float pX, float pY, TiledRegion region, BufferManager vertexManager) {
        super(pX, pY, region, vertexManager);

        long[] pattern = { 150, 150, 150, 600 };
        animator.play(pattern, -1);
        setFrameListener(null);
        cullingEnabled = true;

        // Size: 0.2
        setScale(0.2f);

        // Pop-up animation
        addModifier(new ResizeModifier(0.2f, 0.2f, 0.8f));

        // Move by 90, then start bobbing
        addModifier(new VerticalMoveModifier(1f, this.y,
                this.y + 90, new ClusterListener(this)));
    }

    @Override
    public void onUpdate(float deltaTime) {
        super.onUpdate(deltaTime);
        onTick();
    }

    /**
     * Logic to be run every game tick
     */
    public abstract void onTick();

    /**
     * Hides this entity and clears its modifiers and handlers
     */
    public void finish() {
        // Clearing modifiers here also stops the endless bob that ClusterListener added.
        visible = false;
        clearModifiers();
        clearHandlers();
        removed = true;
    }
}
