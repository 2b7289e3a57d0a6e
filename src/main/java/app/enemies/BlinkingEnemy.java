/*
 * An abstract enemy with the hit effect turned off. On damage it takes one hit, plays soundJ1 when
 * present, and runs a pattern through P0; it respawns only when the listener's d callback fires,
 * and clears resetPending first. Its body is kinematic, and activation queues an i modifier that
 * wraps an r of two l steps, from o_2 to o_2 + 20 and back, each given 1f.
 */
package app.enemies;

import app.game.GameManager;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class BlinkingEnemy extends Enemy {

    public BlinkingEnemy(float posX, float posY, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, int hits, d.a.d.a.a.a_2 world, BodyDef.BodyType bodyType, FixtureDef fix, d.a.b.c.a_2 camera) {
        super(posX, posY, region, vertexManager, hits, world, bodyType, fix, camera);
        showHitEffect = false;
    }

    @Override
    public void onDamage() {
        super.onDamage();
        takeHit(1);

        // The values are handed to P0 in this order with false; the respawn waits for this run
        // instead of happening right away.
        long[] PATTERN = new long[] { 0, 100, 100, 100, 100 };

        // play sound
        d.a.a.f.a_2 sound = GameManager.instance.soundJ1;
        if (sound != null) {
            sound.f();
        }

        P0(PATTERN, false, new d.a.c.h.a_2.a_3() {
            @Override
            public void a(d.a.c.h.a_2 sprite, int first, int second) {

            }

            @Override
            public void b(d.a.c.h.a_2 sprite, int value) {

            }

            @Override
            public void c(d.a.c.h.a_2 sprite, int first, int second) {

            }

            // The other three callbacks are empty; d is the only place in this class where the
            // enemy respawns after damage.
            @Override
            public void d(d.a.c.h.a_2 sprite) {
                // resetPending is cleared before respawn(), the same order that
                // MovingPlatformEnemy uses.
                resetPending = false;
                respawn();
            }
        });
    }

    @Override
    public void createBody(d.a.d.a.a.a_2 world, FixtureDef fix) {
        body = b.f.b.b_2.v(world, this, BodyDef.BodyType.KinematicBody, fix);
    }

    @Override
    public void onActivate() {
        o0(new d.a.c.d.i(new d.a.c.d.r(
                new d.a.c.d.l(1f, o_2, o_2 + 20),
                new d.a.c.d.l(1f, o_2 + 20, o_2)
        )));
    }
}
