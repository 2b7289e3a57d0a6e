/*
 * A pause overlay built entirely in the constructor. A container placed at the camera's o() and
 * q() holds a panel, a title taken from R.string.pause, and six buttons. Each button gets this
 * dialog, so its q handler can reach the level, camera, game, engine, music and levelIndex stored
 * here. Every button is added both to Z and to the container, and the container gets an a_2
 * modifier last.
 */
package app.game.level;

import app.game.GameManager;

import com.superjungle.amongworld.R;

public class PauseDialog extends d.a.c.f.e_2 {
    // Game parameters
    public final GameLevel level;
    public final d.a.b.a_2 engine;
    public final d.a.b.c.a_2 camera;
    public final GameManager game;
    public final d.a.f.e.e_2 vertexManager;
    public final d.a.a.e.a_2 music;
    public final int levelIndex;


    public PauseDialog(d.a.b.c.a_2 camera, GameManager game,
                       d.a.f.e.e_2 vertexManager, GameLevel level,
                       d.a.b.a_2 engine, int levelFrom1,
                       d.a.a.e.a_2 music
    ) {
        // Store game settings
        this.camera = camera;
        this.game = game;
        this.vertexManager = vertexManager;
        this.level = level;
        this.engine = engine;
        // levelFrom1 counts from 1. The buttons turn it into a page of 20 levels with (levelIndex
        // - 1) / 20.
        this.levelIndex = levelFrom1;
        game.activity.doNothing();
        e0 = false;

        // Create back container
        final d.a.c.a_2 container = new d.a.c.a_2(0, 0, 0, 0);

        // The container is placed at camera.o(), camera.q() and starts at h(0.0f). The a_2(1f, 0f,
        // 1f) modifier added at the end acts on it from there.
        container.A(camera.o(), camera.q());
        container.h(0.0f);

        // Create panel
        d.a.c.a_2 panel = new d.a.c.e.b_2(0, 0,
                620, 1000, vertexManager);
        panel.r0(d.a.h.c.b.a_2.h);
        // h(0.5f) is set on the panel only; the title and buttons keep their own h values.
        panel.h(0.5f);
        container.Y(panel);
        // Create title
        final d.a.c.i.a_2 title = new d.a.c.i.a_2(0, 0,
                game.font, game.activity.getString(R.string.pause), vertexManager);
        container.Y(title);
        // Create buttons
        final d.a.c.h.c_2 resumeButton = new PauseButton(this,
                -200, -250, game.resumeButtonSprite, vertexManager);
        final d.a.c.h.c_2 startButton = new RestartButton2(this,
                0, -250, game.restartButtonSprite, vertexManager);
        final d.a.c.h.c_2 menuButton = new MenuButton3(this,
                200, -250, game.menuButtonRegion, vertexManager);

        // The top row sits at y 250, with x at -120, 0 and 120.
        d.a.c.h.c_2 musicButton = new MusicButton(this,
                -120, 250, game.musicButtonRegion, vertexManager);
        d.a.c.h.c_2 fxButton = new EffectsButton(this,
                0, 250, game.effectsButtonRegion, vertexManager);
        d.a.c.h.c_2 nextButton = new NextLevelButton(this,
                120, 250, game.nextButtonRegion, vertexManager);
        // x(0.6f) is applied to the top-row buttons only.
        musicButton.x(0.6f);
        fxButton.x(0.6f);
        nextButton.x(0.6f);
        container.Y(musicButton);
        container.Y(fxButton);
        container.Y(nextButton);

        // The top-row buttons enter Z first, then resume, restart and menu.
        Z.add(musicButton);
        Z.add(fxButton);
        Z.add(nextButton);


        // Store buttons on stage
        Z.add(resumeButton);
        // Store buttons on stage
        Z.add(startButton);
        // Store buttons on stage
        Z.add(menuButton);
        // Show them
        container.Y(resumeButton);
        container.Y(startButton);
        container.Y(menuButton);

        K0(true);
        Y(container);
        container.o0(new d.a.c.d.a_2(1f, 0f, 1f));
        // music is assigned last, after every button exists; PauseButton checks it for null before
        // use.
        this.music = music;
    }
}
