/*
 * Level tile on the level-select page. A code-0 event on it plays the click sound and marks it
 * selected. A code-1 event on a selected tile calls d() on the scene's musicPlayer, clears the
 * app's levelSelectScene, resets the scene, and starts the level that its world, column and row
 * map to.
 */
package app.game.level;

import app.game.SceneSwitcher;

public class LevelButton extends d.a.c.h.c_2 {

    public final LevelSelectScene levelScene;
    public final int world;
    public final int column;
    public final int row;
    public boolean selected = false;

    /**
     * LevelSelectScene passes the button's world, column and row.
     */
    public LevelButton(LevelSelectScene levelScene, float x, float y, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, int world, int column, int row) {
        super(x, y, region, vertexManager);
        this.levelScene = levelScene;
        this.world = world;
        this.column = column;
        this.row = row;
    }

    @Override
    public boolean q(d.a.e.a.a_2 ev, float xr, float yr) {
        super.q(ev, xr, yr);
        switch (ev.d) {
            case 0:
                if (levelScene.app.clickSound != null) {
                    levelScene.app.clickSound.f();
                }
                this.selected = true;
                return true;
            case 1:
                // Checking selected means a code-1 event starts a level only after this tile has
                // received a code-0 event.
                if (this.selected) {
                    levelScene.musicPlayer.d();
                    levelScene.app.levelSelectScene = null;
                    levelScene.app.resetOnUiThread(levelScene);
                    // 1-based level number: 20 levels per world, 5 per row
                    levelScene.app.frameCount = 1 + row * 5 + column + (world * 20);
                    SceneSwitcher.instance.startLevel(levelScene.engine, 1 + row * 5 + column + (world * 20));
                }
                return true;
        }
        return false;
    }
}
