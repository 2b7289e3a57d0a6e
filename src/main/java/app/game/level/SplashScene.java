/*
 * Splash screen: initScene builds a logo sprite from 600, 352 and the app textures, whose draw
 * pass ends with g.c(), and calls x(0) on it. A 0.2 timer then starts a d.a.c.d.q modifier built
 * from 1.8, 0, 1.1 and the shared c_2 instance. updateScene calls V and n on the logo first, then
 * on the scene itself.
 */
package app.game.level;

import android.view.KeyEvent;

import app.game.SceneSwitcher;
import app.among.screen.BaseGameScreen;

public class SplashScene extends BaseGameScreen {
    public d.a.c.h.d_2 logo;

    @Override
    public void initScene() {
        this.logo = new d.a.c.h.d_2(600, 352, this.app.textures, this.scene) {
            @Override
            public void n0(d.a.f.d.c_2 g, d.a.b.c.a_2 _camera) {
                super.n0(g, _camera);

                g.c();
            }
        };
        this.logo.x(0);

        this.p0(new d.a.b.d.f.b_2(0.2f, false, new d.a.b.d.f.a_2() {
            @Override
            public void a(d.a.b.d.f.b_2 _timedAction) {
                // lazily create the shared easing instance
                if (d.a.h.i.j.c_2.a == null) {
                    d.a.h.i.j.c_2.a = new d.a.h.i.j.c_2();
                }
                logo.o0(new d.a.c.d.q(1.8f, 0f, 1.1f, d.a.h.i.j.c_2.a));
            }
        }));

        // The logo is attached with Y after the timer is queued, and the modifier is only added
        // when the timer fires.
        this.Y(logo);
    }

    @Override
    public void updateScene() {
        this.logo.V();
        this.logo.n();

        this.V();
        this.n();
    }


    /**
     * Both handlers are empty, so key and back presses do nothing on this screen.
     */
    @Override
    public void onKeyPressed(int _keyCode, KeyEvent _keyEvent) {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public SceneSwitcher.SceneType createMenu() {
        return SceneSwitcher.SceneType.SCENE_SPLASH;
    }
}
