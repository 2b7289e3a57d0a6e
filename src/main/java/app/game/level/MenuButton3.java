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
            // This matches the restart reset, except that world.I(null) comes first.
            this.dialog.world.I(null);
            this.dialog.world.t(
                    0.0F, 0.0F, 1200.0F, 704.0F
            );
            this.dialog.world.i = null;
            this.dialog.world.B(600.0F,
                    352.0F);
            // levelIndex starts at 1. Levels 1 to 20 give page 0, and level 21 gives page 1.
            this.dialog.game.gameStep = (this.dialog.levelIndex - 1) / 20; // 20 levels on page
            this.dialog.level.cleanUp();
            this.dialog.game.resetOnUiThread(this.dialog);
            this.dialog.game.paused = false;
            // Set before loadMenuScene so that the menu sees it.
            this.dialog.game.returningToMenu = true;
            SceneSwitcher.instance.showMainMenu(this.dialog.background);
        } else if (event.a()) {
            if (dialog.game.clickSound != null) {
                dialog.game.clickSound.f();
            }
        }
        super.q(event, x, y);
        return true;
    }
}
