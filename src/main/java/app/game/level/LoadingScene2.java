/*
 * Loading screen that shows the shared backdrop and a loading label. updateLoadingBar moves the
 * backdrop according to app.frameCount, the level number that LevelButton stores. The back and key
 * handlers are empty, so input has no effect while it shows.
 */
package app.game.level;

import android.view.KeyEvent;
import app.game.SceneSwitcher;
import app.among.screen.BaseGameScreen;

public class LoadingScene2 extends BaseGameScreen {

    public d.a.c.h.d_2 backdrop;

    @Override
    public void initScene() {
        Y(backdrop = new d.a.c.h.d_2(2475, 352, 5000, 720, app.backdrop, scene) {
            @Override
            public void n0(d.a.f.d.c_2 state, d.a.b.c.a_2 camera) {
                super.n0(state, camera);
                state.c();
            }
        });
        d.a.c.i.a_2 label = new d.a.c.i.a_2(600, 352, app.loadingFont, activity.getString(com.superjungle.amongworld.R.string.loading), scene);
        Y(label);
    }

    @Override
    public SceneSwitcher.SceneType createMenu() {
        return SceneSwitcher.SceneType.SCENE_LOADING;
    }

    // shifts the backdrop to the section of the world the level belongs to
    public void updateLoadingBar() {
        int level = app.frameCount;
        // Each world moves the backdrop 1250 further left, the same step the level-select header
        // uses. For example, level 34 gives 1225, and level 61 or above gives -1275.
        if (level <= 20) {
            backdrop.M(2475);
        } else if (level <= 40) {
            backdrop.M(1225);
        } else if (level <= 60) {
            backdrop.M(-25);
        } else {
            backdrop.M(-1275);
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void updateScene() {

    }

    @Override
    public void onKeyPressed(int keyCode, KeyEvent event) {

    }
}
