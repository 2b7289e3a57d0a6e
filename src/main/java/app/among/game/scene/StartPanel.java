/*
 * Builds a 620x620 panel with a 620x1000 child sprite placed at this.t/2, this.u/2 and given
 * h(0.5f), then calls h(0.0f) on the panel itself. The ready flag starts false, and
 * LevelSelectButton never acts on a confirmed press while it stays false.
 */
package app.among.game.scene;

import app.game.GameManager;

import d.a.h.c.b.a_2;

import java.util.Objects;

public class StartPanel extends d.a.c.e.b_2 {

    public final float centerX;
    public boolean ready = false;

    public StartPanel(final d.a.f.e.e_2 vertexManager) {
        super(0.0f, 0.0f, 620.0f, 620.0f, vertexManager);
        final GameManager instance = GameManager.instance;
        Objects.requireNonNull(instance);
        Objects.requireNonNull(instance);
        this.r0(a_2.o);
        Objects.requireNonNull(instance);
        Objects.requireNonNull(instance);
        centerX = 310.0f;
        final d.a.c.e.b_2 middleSprite = new d.a.c.e.b_2(this.t / 2.0f, this.u / 2.0f, 620.0f, 1000.0f, vertexManager);
        middleSprite.r0(a_2.h);
        middleSprite.h(0.5f);
        this.Y(middleSprite);
        this.h(0.0f);
    }
}
