/*
 * Button on a GameLevel that opens the full store: when c() is true it does the same camera, sound
 * and music steps as PlayButton, also calls Z() and x(0.9f) on itself, sets storeClicked and saves
 * coinsCollected before showing an unfiltered StoreScene; when a() is true it plays the click
 * sound if loaded.
 */
package app.game.level;

public class StoreButton extends d.a.c.h.c_2 {

    public final GameLevel scene;

    public StoreButton(GameLevel scene,float x, float y, d.a.f.c.j.c_2 textureregion, d.a.f.e.e_2 vbom) {
        super(x, y, textureregion, vbom);
        this.scene = scene;
    }

    @Override
    public boolean q(d.a.e.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
    {
        if(pSceneTouchEvent.c())
        {
            scene.camera.h.C(-5000);

            if (scene.game.flagV) {
                try {
                    scene.game.pendingSound.e();
                }
                catch (Exception e){}
            }
            Z();
            this.x(0.9f);



            scene.storePrefs.edit().putBoolean("storeClicked",true).apply();
            // StoreScene's constructor reads coinsCollectedGP from the play_games prefs for its
            // label, so the save happens before the scene is built.
            scene.playPrefs.edit().putInt("coinsCollectedGP", scene.coinsCollected).apply();
            if(scene.music != null)
                scene.music.d();
            // The page is (currentLevel-1)/20 with integer division: currentLevel 41 gives 2 and
            // currentLevel 0 gives 0. The final false leaves the list unfiltered.
            scene.showScreen(new StoreScene(scene.camera, scene.game, scene.vbo, scene,true,(scene.currentLevel-1)/20,scene.music,false), false, true, true);
        }
        else if ( pSceneTouchEvent.a()) {

            if (scene.game.clickSound != null) {
                scene.game.clickSound.f();
            }

        }

        super.q(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        return true;
    }

}
