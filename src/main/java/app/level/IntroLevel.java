/*
 * Plays a short hop. The entity moves y by +80 over 0.3 seconds with a rising ease, comes back
 * over 0.3 seconds with a falling ease, then stops updating and hides itself. A looping frame
 * animation plays with the given durations throughout.
 */
package app.level;

import engine.core.entity.Entity;
import engine.core.entity.modifier.EntityModifier;
import engine.core.entity.modifier.SequenceModifier;
import engine.core.entity.modifier.VerticalMoveModifier;
import engine.core.entity.sprite.AnimatedEntity;
import engine.core.graphics.buffer.BufferManager;
import engine.core.graphics.texture.region.TiledRegion;
import engine.core.util.modifier.Modifier;
import engine.core.util.modifier.ease.FallEase;
import engine.core.util.modifier.ease.RiseEase;

public class IntroLevel extends AnimatedEntity {

    public IntroLevel(float pX, float pY, TiledRegion region, BufferManager vertexManager) {
        super(pX, pY, region, vertexManager);

        long[] pattern = { 40, 40, 40, 40, 0, 0, 0, 0 };
        animator.play(pattern, -1);
        setFrameListener(null);
        cullingEnabled = true;

        // Shared easing instances are created on first use
        if(RiseEase.instance == null) {
            // The ease objects are shared static singletons; creating them only when null lets
            // every IntroLevel reuse the same two instances.
            RiseEase.instance = new RiseEase();
        }
        if(FallEase.instance == null) {
            FallEase.instance = new FallEase();
        }

        // Move by 80 and back, then hide
        addModifier(new SequenceModifier(
            new VerticalMoveModifier(0.3f, y, y + 80, RiseEase.instance),
            new VerticalMoveModifier(0.3f, y + 80, y,
                new EntityModifier.SweepListener() {
                    @Override
                    public void onModifierFinished(Modifier modifier, Object source) {
                        // The source is treated as the entity the modifier runs on; it is hidden
                        // and no longer updated, but not flagged removed.
                        Entity target = ((Entity) source);
                        target.setIgnoreUpdate(true);
                        target.setVisible(false);
                    }

                    @Override
                    public void onModifierStarted(Modifier modifier, Object source) {
                        // Do nothing
                    }
                },
                FallEase.instance
            )
        ));
    }
}
