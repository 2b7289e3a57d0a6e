/*
 * A listener that LevelScene passes to the last q step of each decoration's pulse. Both callbacks
 * are empty, and scene is only stored.
 */
package app.game.level;

public class SceneListener implements d.a.c.d.h.a_2 {

    public final LevelScene scene;

    public SceneListener(LevelScene levelScene) {
        scene = levelScene;
    }

    @Override
    public void a(d.a.h.i.g g, Object o) {
    }

    @Override
    public void f(d.a.h.i.g g, Object o) {
    }
}
