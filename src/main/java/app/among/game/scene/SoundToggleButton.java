/*
 * Button on the level complete scene whose q() defers to the base class, calls f() on the shared
 * click sound when the event's a() check holds and a sound is loaded, and returns true on every
 * path.
 */
package app.among.game.scene;

import app.game.GameManager;

public class SoundToggleButton extends d.a.c.h.c_2 {

    public final LevelCompleteScene panel;

    public SoundToggleButton(final LevelCompleteScene pScene, final float pX, final float pY, final d.a.f.c.j.c_2 pTextureRegion, final d.a.f.e.e_2 vertexManager) {
        super(pX, pY, pTextureRegion, vertexManager);
        this.panel = pScene;
    }

    @Override
    public boolean q(final d.a.e.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        super.q(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        if (pSceneTouchEvent.a()) {
            final d.a.a.f.a_2 clickSound = GameManager.instance.clickSound;
            if (clickSound != null) {
                clickSound.f();
            }
        }
        return true;
    }
}
