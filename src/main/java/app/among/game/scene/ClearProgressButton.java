/*
 * Button inside MenuPanel that wipes saved level progress. Its q() override passes the event to
 * the base class first. On an event where c() holds, it clears the "levels" preferences, asks
 * GameManager to reset pageScene on the UI thread, and switches to level select. On an event where
 * a() holds, it only calls f() on the click sound.
 */
package app.among.game.scene;

import app.game.GameManager;
import app.game.SceneSwitcher;

public class ClearProgressButton extends d.a.c.h.c_2 {

    public final MenuPanel parentScene;
    public final d.a.c.f.e_2 pageScene;
    public final GameManager app;

    public ClearProgressButton(MenuPanel parentScene, float pX, final float pY, final d.a.f.c.j.c_2 pTextureRegion, final d.a.f.e.e_2 vertexManager, final d.a.c.f.e_2 pageScene, final GameManager app) {
        super(pX, pY, pTextureRegion, vertexManager);
        this.parentScene = parentScene;
        this.pageScene = pageScene;
        this.app = app;
    }

    @Override
    public boolean q(final d.a.e.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        super.q(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

        if (pSceneTouchEvent.c()) {
            final GameManager instance = GameManager.instance;
            // clear() removes every key in the "levels" file, and apply() writes that change
            // asynchronously, so the reset scene never sees old entries in memory.
            instance.activity.getSharedPreferences("levels", 0).edit().clear().apply();
            instance.resetOnUiThread(pageScene);
            SceneSwitcher.instance.showLevelSelect(app.engine);
        } else if (pSceneTouchEvent.a()) {
            final d.a.a.f.a_2 clickSound = GameManager.instance.clickSound;
            if (clickSound != null) {
                clickSound.f();
            }
        }
        return true;
    }
}
