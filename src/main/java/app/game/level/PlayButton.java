/*
 * Button on a GameLevel that opens the store limited to four slots: when c() is true it sets
 * camera.h to -5000, calls pendingSound.e() if flagV is set, calls d() on the level music if
 * present, and shows a StoreScene with this level as the previous scene; when a() is true it plays
 * the click sound if loaded.
 */
package app.game.level;

public class PlayButton extends d.a.c.h.c_2 {

    public final GameLevel scene;


    public PlayButton(GameLevel scene, float x, float y, d.a.f.c.j.c_2 textureregion, d.a.f.e.e_2 vbom) {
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
                // Any exception from e() is dropped, so the store still opens.
                try {
                    scene.game.pendingSound.e();
                }
                catch (Exception e){}
            }

            if(scene.music != null)
                scene.music.d();

            // The page is the same (currentLevel-1)/20 as in StoreButton. The final true filters
            // the list, and coins are not saved to prefs first here.
            scene.showScreen(new StoreScene(scene.camera, scene.game, scene.vbo, scene,true,(scene.currentLevel-1)/20,scene.music,true), false, true, true);
        }
        else if ( pSceneTouchEvent.a()){

                if (scene.game.clickSound != null) {
                    scene.game.clickSound.f();
                }
        }

        super.q(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        return true;
    }

}
