/*
 * Button on the level complete scene whose confirmed press disposes the level and returns to level
 * select, not to another level. An a() event calls f() on the click sound and arms the button. A
 * later c() event acts only when armed and the scene's resultSaved flag is set; UnlockListener
 * sets that flag from a timed callback.
 */
package app.among.game.scene;

import app.game.GameManager;
import app.game.SceneSwitcher;
import app.game.level.GameLevel;

import java.util.Objects;

public class NextLevelButton extends d.a.c.h.c_2 {

    public final LevelCompleteScene panel;
    public final GameManager app;
    public final int levelIndex;
    public final GameLevel levelInfo;

    /**
     * Set by an a() event; it gates the c() branch, so the action needs both events in that order.
     */
    public boolean armed = false;

    public NextLevelButton(final LevelCompleteScene pScene, final float pX, final float pY, final d.a.f.c.j.c_2 pTextureRegion, final d.a.f.e.e_2 vertexManager, final GameManager app, final int levelIndex, final GameLevel levelInfo) {
        super(pX, pY, pTextureRegion, vertexManager);
        this.panel = pScene;
        this.app = app;
        this.levelIndex = levelIndex;
        this.levelInfo = levelInfo;
    }

    @Override
    public boolean q(final d.a.e.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        super.q(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

        if (pSceneTouchEvent.a()) {
            d.a.a.f.a_2 clickSound = GameManager.instance.clickSound;
            if (clickSound != null) {
                clickSound.f();
            }
            this.armed = true;
            return true;
        }
        // Until the result is saved, c() events are swallowed: the method still returns true but
        // does nothing.
        if (pSceneTouchEvent.c() && this.armed && (panel.resultSaved)) {
            app.camera.I(null);
            app.camera.t(0.0f, 0.0f, GameLevel.SCREEN_W, GameLevel.SCREEN_H);
            app.camera.i = null;
            app.camera.B(600.0f, 352.0f);
            final GameManager instance = GameManager.instance;
            // Picks the level-select page that holds this level, at 20 levels per page: levelIndex
            // 40 gives 39/20 = 1 and 41 gives 40/20 = 2.
            instance.worldPage = (levelIndex - 1) / 20;
            Objects.requireNonNull(instance);
            levelInfo.disposeLevel();
            instance.paused = false;

            SceneSwitcher.instance.showLevelSelect(app.engine);
            return true;
        }
        return true;
    }
}
