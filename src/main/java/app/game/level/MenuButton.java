/*
 * Button for a GameScreen: when c() is true it resets viewport values and the level, posts a
 * ResetTask to the UI thread and asks SceneSwitcher to show the same levelNumber again; when a()
 * is true it plays the click sound if loaded.
 */
package app.game.level;

import app.game.GameManager.ResetTask;
import app.game.SceneSwitcher;

public class MenuButton extends d.a.c.h.c_2 {

    public final GameScreen scene;


    public MenuButton(GameScreen scene, float x, float y, d.a.f.c.j.c_2 textureregion, d.a.f.e.e_2 vbom) {
        super(x, y, textureregion, vbom);
        this.scene = scene;

    }

    @Override
    public boolean q(d.a.e.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
    {
        super.q(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        if(pSceneTouchEvent.c())
        {
            scene.viewport.t(0,0, GameLevel.SCREEN_W, GameLevel.SCREEN_H);
            scene.viewport.i= null;
            scene.viewport.B(600,352);
            scene.level.reset();
            // runOnUiThread only queues ResetTask when called off the UI thread, so the task may
            // run after showGame has returned.
            scene.game.activity.runOnUiThread(new ResetTask(scene.game,scene));
            SceneSwitcher.instance.showGame(scene.engine, scene.levelNumber);
        }
        else if ( pSceneTouchEvent.a()) {
            if (scene.game.clickSound != null) {
                scene.game.clickSound.f();
            }

        }

        super.q(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        // Returns true for every event, whichever branch ran.
        return true;
    }

}
