/*
 * Listener that ChaserTrigger hands to its patrolling enemy through Q0. Only d does work: it
 * spawns one ChasingEnemy at that enemy and links the chaser back through this spawner, so the
 * chaser can reach the level, the player and the score. a, b and c are left empty.
 */
package app.game.level;

import com.badlogic.gdx.physics.box2d.BodyDef;

public class ChaserSpawner implements d.a.c.h.a_2.a_3 {

    public final ChaserTrigger trigger;

    public ChaserSpawner(ChaserTrigger trigger) {
        this.trigger = trigger;
    }

    @Override
    public void a(d.a.c.h.a_2 sprite, int step, int time) {

    }

    @Override
    public void c(d.a.c.h.a_2 sprite, int step, int time) {

    }

    @Override
    public void b(d.a.c.h.a_2 sprite, int step) {

    }

    @Override
    public void d(d.a.c.h.a_2 sprite) {
        long[] times = new long[] { 100, 100, 100, 100 };
        // Takes 4 from the enemy's b0 and restarts i0 with four 100-unit entries. Q0(null) then
        // replaces this listener, so it is not kept for later calls.
        trigger.enemy.b0 -= 4;
        trigger.enemy.i0.a(times, -1);
        trigger.enemy.Q0(null);
        float x = trigger.enemy.n;
        // The chaser starts a third of u away from o_2; for example, u = 90 gives o_2 - 30.
        float y = trigger.enemy.o_2 - trigger.enemy.u / 3.0F;
        d.a.c.h.d_2 chaser = new ChasingEnemy(this,
                x, y, trigger.level.app.chaserTexture, trigger.level.scene, 1,
                trigger.level.physicsWorld, BodyDef.BodyType.KinematicBody,
                GameLevel.chaserFixture, trigger.level.world);
        if (trigger.enemy.Z) {
            chaser.J0(true);
        }
        // only audible when the spawner itself is off screen
        if (!trigger.enemy.i0(trigger.level.world)) {
            if (trigger.level.app.spawnSound != null) {
                trigger.level.app.spawnSound.f();
            }
        }
        trigger.level.Y(chaser);
    }

}
