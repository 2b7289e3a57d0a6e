package app.game.level;

import app.game.GameManager;

import com.superjungle.amongworld.R;

public class LoadingScene extends d.a.c.f.e_2 {
    /**
     * headerPanel and footerPanel are fields because TransitionListener animates them when
     * closing.
     */
    public d.a.c.e.b_2 headerPanel;
    public d.a.c.e.b_2 footerPanel;
    public d.a.c.i.a_2 messageLabel;
    /**
     * Must be set before TransitionListener's callback, which calls E0 on it without a null check.
     * music may stay null.
     */
    public d.a.c.f.e_2 parentScene;
    public d.a.a.e.a_2 music;

    public LoadingScene(GameManager pGameManager, d.a.f.e.e_2 pVbom) {
        super();

        // activity.n() is called here and again when TransitionListener finishes the close.
        GameManager.instance.activity.n();

        e0 = false;

        // Dimmed background
        d.a.c.e.b_2 background = new d.a.c.e.b_2(600, 350, 1200, 800, pVbom);
        background.r0(d.a.h.c.b.a_2.g);
        background.h(0.3f);
        Y(background);

        // Header bar
        headerPanel = new d.a.c.e.b_2(600, 604, 1200, 200, pVbom);
        headerPanel.r0(d.a.h.c.b.a_2.h);

        // Footer bar
        footerPanel = new d.a.c.e.b_2(600, 100, 1200, 200, pVbom);
        footerPanel.r0(d.a.h.c.b.a_2.h);

        Y(headerPanel);
        Y(footerPanel);

        // Loading message text
        messageLabel = new d.a.c.i.a_2(600, 352, pGameManager.titleFont,
                pGameManager.activity.getString(R.string.count_down_scene_text) + " 99999999",
                new d.a.c.i.b_2(d.a.h.c.a.a_2.CENTER),
                pVbom);
        Y(messageLabel);
    }
}
