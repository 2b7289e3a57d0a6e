/*
 * Play button inside MenuPanel. On a c() event it does not change scenes directly. It builds a
 * Runnable that calls pageScene.D(parentScene) and parentScene.scene.C(0.0f), and appends it to
 * the engine's handler list b. On an a() event it only calls f() on the shared click sound.
 */
package app.among.game.scene;

import app.game.GameManager;

public class PlayButton extends d.a.c.h.c_2 {

    public final MenuPanel parentScene;
    public final GameManager app;
    public final d.a.c.f.e_2 pageScene;

    public PlayButton(final MenuPanel parentScene, final float pX, final float pY, final d.a.f.c.j.c_2 pTextureRegion, final d.a.f.e.e_2 vertexManager, final GameManager app, final d.a.c.f.e_2 pageScene) {
        super(pX, pY, pTextureRegion, vertexManager);
        this.parentScene = parentScene;
        this.app = app;
        this.pageScene = pageScene;
    }

    @Override
    public boolean q(final d.a.e.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        super.q(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

        if (pSceneTouchEvent.c()) {
            final d.a.b.a_2 engine = app.engine;
            // The runnable reads parentScene.scene when it runs, not when it is created, so it
            // sees whatever that field holds at that moment.
            final Runnable startGameRunnable = new Runnable() {
                @Override
                public void run() {
                    pageScene.D(parentScene);
                    parentScene.scene.C(0.0f);
                }
            };
            // queue the switch to run on the engine's update thread
            final d.a.b.d.e.a_2 runnableHandler = engine.h;
            // Holding the handler's monitor during the add keeps this append from interleaving
            // with any other code that locks the same handler while using list b.
            synchronized (runnableHandler) {
                runnableHandler.b.add(startGameRunnable);
            }
        } else if (pSceneTouchEvent.a()) {
            final d.a.a.f.a_2 clickSound = GameManager.instance.clickSound;
            if (clickSound != null) {
                clickSound.f();
            }
        }
        return true;
    }
}
