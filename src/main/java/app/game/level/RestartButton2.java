package app.game.level;

import app.game.SceneSwitcher;

public class RestartButton2 extends d.a.c.h.c_2 {
    public final PauseDialog dialog;

    public RestartButton2(PauseDialog dialog, float x, float y, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager) {
        super(x, y, region, vertexManager);
        this.dialog = dialog;
    }

    @Override
    public boolean q(d.a.e.a.a_2 event, float x, float y) {

        super.q(event, x, y);
        if (event.c()) {
            // camera.t gets 0, 0, 1200, 704 and camera.B gets 600, 352, which is half of each. This
            // happens before cleanup; the dialog is then detached, the game unpaused, and the same
            // levelIndex reloaded.
            this.dialog.camera.t(
                    0.0F, 0.0F, GameLevel.SCREEN_W, GameLevel.SCREEN_H
            );
            this.dialog.camera.i = null;
            this.dialog.camera.B(600.0F,
                    352.0F);
            this.dialog.level.cleanUp();
            this.dialog.game.resetOnUiThread(this.dialog);
            this.dialog.game.paused = false;
            SceneSwitcher.instance.showGame(this.dialog.engine, this.dialog.levelIndex);
        } else if (event.a()) {
            if (dialog.game.clickSound != null) {
                dialog.game.clickSound.f();
            }
        }
        super.q(event, x, y);
        return true;
    }
}
