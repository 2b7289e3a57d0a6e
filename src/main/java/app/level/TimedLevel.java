package app.level;

import engine.core.entity.modifier.VerticalMoveModifier;
import engine.core.entity.sprite.AnimatedEntity;
import engine.core.graphics.buffer.BufferManager;
import engine.core.graphics.state.RenderState;
import engine.core.graphics.texture.region.TiledRegion;
import engine.core.runtime.handler.timer.TimedAction;
import engine.core.runtime.view.Viewport;

/**
 * TimedLevel moves by 80, then bobs, and hides itself after ten seconds.
 */
public abstract class TimedLevel extends AnimatedEntity {

    /**
     * The 80 move and the ten-second timer start together, so bobbing begins after 1 and hiding
     * comes at 10.
     */
    public TimedLevel(float pX, float pY, TiledRegion region, BufferManager vertexManager) {
        super(pX, pY, region, vertexManager);
        animate(150L);
        cullingEnabled = true;

        // Move by 80, then start bobbing; hide after ten seconds
        addModifier(new VerticalMoveModifier(1f, y, y + 80, new SplitListener(this)));
        addHandler(new TimedAction(10f, false, new TimerListener(this)));
    }

    @Override
    public void onUpdate(float deltaTime) {
        super.onUpdate(deltaTime);
        // onTick runs from the first update, during the entry move as well.
        onTick();
    }

    @Override
    public void preDraw(RenderState renderBatch, Viewport viewport) {
        super.preDraw(renderBatch, viewport);
        renderBatch.enableSmoothing();
    }

    /**
     * Logic to be run every game tick
     */
    public abstract void onTick();

    /**
     * Hides this entity and clears its modifiers and handlers
     */
    public void finish() {
        // This also clears the endless bob. clearHandlers drops the pending timer, so
        // TimerListener does not run afterwards.
        clearModifiers();
        visible = false;
        clearModifiers();
        clearHandlers();
        removed = true;
    }
}
