/*
 * Button on the level complete scene that reloads the same level through showGame(engine,
 * levelIndex). An a() event calls f() on the click sound and arms it, and a c() event acts only
 * when armed and resultSaved is set. The action resets the camera, disposes the current level and
 * clears the pause flag before switching, so the new game starts unpaused.
 */
package app.among.game.scene;

import app.game.GameManager;
import app.game.SceneSwitcher;
import app.game.level.GameLevel;

public class RetryButton extends d.a.c.h.c_2 {

    public final LevelCompleteScene panel;
    public final GameManager app;
    public final GameLevel levelInfo;
    public final int levelIndex;

    public boolean armed = false;

    public RetryButton(final LevelCompleteScene pScene, final float pX, final float pY, final d.a.f.c.j.c_2 pTextureRegion, final d.a.f.e.e_2 vertexManager, final GameManager app, final GameLevel levelInfo, final int levelIndex) {
        super(pX, pY, pTextureRegion, vertexManager);
        this.panel = pScene;
        this.app = app;
        this.levelInfo = levelInfo;
        this.levelIndex = levelIndex;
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
        if (pSceneTouchEvent.c() && this.armed && (panel.resultSaved)) {
            app.camera.t(0.0f, 0.0f, GameLevel.SCREEN_W, GameLevel.SCREEN_H);
            app.camera.i = null;
            app.camera.B(600.0f, 352.0f);
            levelInfo.disposeLevel();
            GameManager.instance.paused = false;

            // levelIndex is passed unchanged, whereas ReplayButton adds 1 before starting a level.
            SceneSwitcher.instance.showGame(app.engine, levelIndex);
            return true;
        }
        return true;
    }
}
