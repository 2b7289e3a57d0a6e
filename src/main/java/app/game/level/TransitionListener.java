/*
 * On its callback, gives the loading scene's header and footer panels one l modifier each, with
 * end values o_2 plus u and o_2 minus u; only the footer's modifier carries a listener, which
 * calls g(0) and e() on music when present, then E0 on parentScene, sets gameLevel.blocked, sets
 * camera.h to 0 and calls activity.n().
 */
package app.game.level;

import app.game.GameManager;

public class TransitionListener implements d.a.b.d.f.a_2 {
    public final LoadingScene loadingScene;

    public TransitionListener(LoadingScene loadingScene) {
        this.loadingScene = loadingScene;
    }


    @Override
    public void a(d.a.b.d.f.b_2 timer) {

        float y = loadingScene.headerPanel.o_2;
        loadingScene.headerPanel.o0(new d.a.c.d.l(1.0f, y, y + loadingScene.headerPanel.u));

        y = loadingScene.footerPanel.o_2;
        loadingScene.footerPanel.o0(new d.a.c.d.l(1.0f, y, y - loadingScene.footerPanel.u,new d.a.c.d.h.a_2(){
            @Override
            public void a(d.a.h.i.g modifier, d.a.c.b_2 item) {
                // music is optional here, but parentScene is used without a null check.
                if(loadingScene.music != null)
                {
                    // g(0) is called before e(), and both are skipped when music is null.
                    loadingScene.music.g(0);
                    loadingScene.music.e();
                }
                loadingScene.parentScene.E0();
                GameManager game = GameManager.instance;
                game.gameLevel.blocked = true;
                game.camera.h.C(0);
                game.activity.n();
            }
            @Override
            public void f(d.a.h.i.g modifier, d.a.c.b_2 item) {}
        }));

    }
}
