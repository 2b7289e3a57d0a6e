/*
 * A pause-dialog button that leaves the level. On event.c() it resets the camera, works out which
 * page of 20 levels the dialog's level is on, cleans up the level, calls resetOnUiThread for the
 * dialog, unpauses, sets returningToMenu and calls showMainMenu. On event.a() it only plays the
 * click sound.
 */
package app.game.level;

import app.game.SceneSwitcher;

public class MenuButton3 extends d.a.c.h.c_2 {
    public final PauseDialog dialog;

    public MenuButton3(PauseDialog dialog, float x, float y, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager) {
        super(x, y, region, vertexManager);
        this.dialog = dialog;
    }

    @Override
    public boolean q(d.a.e.a.a_2 event, float x, float y) {
        super.q(event, x, y);
        if (event.c()) {
            // This matches the restart reset, except that camera.I(null) comes first.
            this.dialog.camera.I(null);
            this.dialog.camera.t(
                    0.0F, 0.0F, GameLevel.SCREEN_W, GameLevel.SCREEN_H
            );
            this.dialog.camera.i = null;
            this.dialog.camera.B(600.0F,
                    352.0F);
            // levelIndex counts from 1, so levels 1 to 20 give page 0, and level 21 gives (21 - 1)
            // / 20 = 1.
            this.dialog.game.worldPage = (this.dialog.levelIndex - 1) / 20; // 20 levels on page
            // The level is cleaned up before the dialog reset and the scene switch.
            this.dialog.level.cleanUp();
            this.dialog.game.resetOnUiThread(this.dialog);
            this.dialog.game.paused = false;
            // Set before showMainMenu so that the menu sees it.
            this.dialog.game.returningToMenu = true;
            SceneSwitcher.instance.showMainMenu(this.dialog.engine);
        } else if (event.a()) {
            if (dialog.game.clickSound != null) {
                dialog.game.clickSound.f();
            }
        }
        // super.q runs both before and after the branch, on every event.
        super.q(event, x, y);
        return true;
    }
}
