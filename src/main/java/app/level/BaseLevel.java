package app.level;

import app.game.level.GameLevel;
import app.game.GameManager;
import engine.core.audio.sound.SoundClip;
import engine.core.entity.sprite.AnimatedEntity;
import engine.core.graphics.buffer.BufferManager;
import engine.core.graphics.state.RenderState;
import engine.core.graphics.texture.region.TiledRegion;
import engine.core.runtime.view.Viewport;

/**
 * Subclasses must also be GameLevel.Tracker, because onUpdate casts this to that type and throws
 * ClassCastException otherwise.
 */
public abstract class BaseLevel extends AnimatedEntity {

    public GameLevel level;

    public BaseLevel(float pX, float pY, TiledRegion region, BufferManager vertexManager) {
        super(pX, pY, region, vertexManager);

        cullingEnabled = true;

        long[] pattern = { 200, 200, 200, 200, 0, 0, 0, 0 };
        animator.play(pattern, -1);
        setFrameListener(null);

        // GameManager.instance must already be set when a level is built, since the level is taken
        // from it here.
        level = GameManager.instance.gameLevel;
    }

    @Override
    public void onUpdate(float deltaTime) {
        super.onUpdate(deltaTime);

        // Only the game's tracker is expected to run this update
        GameLevel.Tracker tracker = (GameLevel.Tracker) this;
        GameLevel game = tracker.getGame();
        // Score once when the tracker has been passed without a collision
        if(!tracker.collidesWith(game.player) && !tracker.scored && game.course.hasPassed(tracker) && !game.course.finished) {
            GameLevel scoringLevel = tracker.level;
            scoringLevel.score++;
            scoringLevel.updateScore();
            tracker.clearModifiers();
            tracker.visible = false;
            tracker.removed = true;
            // Setting scored makes the condition false on later updates, so one tracker scores
            // only once.
            tracker.scored = true;
            SoundClip scoreSound = game.sounds.scoreSound;
            // A missing score sound is allowed; only playback is skipped, and vibration still
            // happens.
            if(scoreSound != null) {
                scoreSound.play();
            }
            game.vibrate(50);
        }
    }

    @Override
    public void preDraw(RenderState renderBatch, Viewport viewport) {
        super.preDraw(renderBatch, viewport);
        renderBatch.enableSmoothing();
    }
}
