/*
 * Builds a 620x620 panel with a 620x1000 child sprite centred on it, then adds a clear-progress
 * button and a play button side by side. With centerX 310 and startY 500, the buttons sit at x 190
 * and 430, both at y 100. Each button is attached as a child and also appended to pageScene.Z.
 */
package app.among.game.scene;

import app.game.GameManager;

import d.a.h.c.b.a_2;

import java.util.Objects;

public class MenuPanel extends d.a.c.e.b_2 {

    public float centerX;
    public float startY;
    public d.a.c.a_2 scene;

    public MenuPanel(final d.a.f.e.e_2 vertexManager, final d.a.c.f.e_2 pageScene, final d.a.c.a_2 scene) {
        super(0.0f, 0.0f, 620.0f, 620.0f, vertexManager);
        final GameManager instance = GameManager.instance;
        Objects.requireNonNull(instance);
        this.r0(a_2.o);
        centerX = 310.0f;
        startY = 500.0f;
        final d.a.c.e.b_2 middleSprite = new d.a.c.e.b_2(this.t / 2.0f, this.u / 2.0f, 620.0f, 1000.0f, vertexManager);
        middleSprite.r0(a_2.h);
        middleSprite.h(0.5f);
        this.Y(middleSprite);
        this.scene = scene;
        // scene is already assigned on the line above; PlayButton later reads parentScene.scene,
        // so that field must be set before any press can reach it.
        final ClearProgressButton mClearButton = new ClearProgressButton(this, centerX + 120.0f, startY - 400.0f, instance.spriteF, instance.vertexManager, pageScene, instance);
        final PlayButton mPlayButton = new PlayButton(this, centerX - 120.0f, startY - 400.0f, instance.spriteG, instance.vertexManager, instance, pageScene);
        this.Y(mClearButton);
        this.Y(mPlayButton);
        pageScene.Z.add(mClearButton);
        pageScene.Z.add(mPlayButton);
    }
}
