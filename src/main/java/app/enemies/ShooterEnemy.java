/*
 * Holds no Box2D body, unlike Enemy. When spawning is enabled and n is less than 1200 past
 * target.o(), k0 registers through p0 a handler, given a nextFloat() value, that starts a one-time
 * o0 action. The same k0 treats this object as a GameLevel.Iceman and, on player contact, calls
 * killPlayer or makes the player flash.
 */
package app.enemies;

import app.game.GameManager;
import app.game.hazard.PlayerBody;
import app.game.level.GameLevel;

import java.util.Objects;
import java.util.Random;

public abstract class ShooterEnemy extends d.a.c.h.a_2 {
    public d.a.b.c.a_2 target;
    public boolean fired;

    public ShooterEnemy(float x, float y, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, d.a.b.c.a_2 camera) {
        super(x, y, region, vertexManager);
        this.d_5 = true;
        this.x(1.1f);
        this.target = camera;
        C(y - 150f);
        this.fired = false;
        new Random();
    }
    @Override
    public void k0(final float dt) {
        super.k0(dt);
        // Fires once: nothing in this class resets fired, and the value passed to p0 is
        // nextFloat(), in [0, 1).
        if (GameManager.instance.gameLevel.spawnEnabled && !this.fired && this.n - this.target.o() < 1200.0f) {
            M0(100L);
            this.fired = true;
            this.p0(new d.a.b.d.f.b_2(GameManager.instance.random.nextFloat(), false, new d.a.b.d.f.a_2() {
                @Override
                public void a(final d.a.b.d.f.b_2 timer) {
                    ShooterEnemy.this.o0(new d.a.c.d.i(new d.a.c.d.r(new d.a.c.d.l(1.3f, ShooterEnemy.this.o_2, 600.0f, new d.a.c.d.h.a_2() {
                        @Override
                        public void a(final d.a.h.i.g actor, final Object result) {
                            final d.a.c.b_2 entity = (d.a.c.b_2)result;
                            ShooterEnemy.this.s(180.0f);
                        }
                        
                        @Override
                        public void f(final d.a.h.i.g actor, final Object result) {
                            final d.a.c.b_2 entity = (d.a.c.b_2)result;
                            ShooterEnemy.this.s(0.0f);
                        }
                    }), new d.a.c.d.l(1.3f, 600.0f, ShooterEnemy.this.o_2), new d.a.c.d.c_2(1.0f))));
                }
            }));
        }
        // Player contact: kills the player without power-up, otherwise flashes them
        GameLevel.Iceman iceman = (GameLevel.Iceman) this;
        // Contact needs b0(player) and a horizontal distance below 0.8 t, e.g. 51.2 for t = 64.
        if (!iceman.i0(iceman.level.target) && iceman.b0(iceman.level.player) && Math.abs(iceman.level.player.n - iceman.n) < iceman.t * 0.8f) {
            PlayerBody player = iceman.level.player;
            if (!player.musicPaused && !player.mActionLocked) {
                // exitPowerState is called on each such contact frame; 0 stops the level music and
                // calls killPlayer, any other value calls playFlash(8).
                if (player.exitPowerState() == 0) {
                    d.a.a.e.a_2 music = iceman.level.music;
                    if (music != null) {
                        music.d();
                    }
                    iceman.level.killPlayer(true, false);
                } else {
                    Objects.requireNonNull(iceman.level);
                    iceman.level.player.playFlash(8);
                }
            }
        }
    }
}
