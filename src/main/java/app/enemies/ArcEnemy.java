/*
 * An abstract enemy that can be hit from above and keeps its starting posY in baseY. On activation
 * it runs a chain of modifiers: a rise from o_2 to 650, then a second modifier built with 0.5f,
 * whose DelayedSpawnListener starts the move from o_2 back to baseY. Damage relaunches it while
 * pendingHits is nonzero and respawns it otherwise. While it is activated and not frozen, each k0
 * tick resets the body's y to o_2/32 and keeps the body's current x.
 */
package app.enemies;

import app.game.GameManager;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class ArcEnemy extends Enemy {
    /**
     * Set from posY in the constructor; DelayedSpawnListener reads it as the end value of the
     * return move.
     */
    public float baseY;

    public ArcEnemy(float posX, float posY, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, int hits, d.a.d.a.a.a_2 world, BodyDef.BodyType bodyType, FixtureDef fix, d.a.b.c.a_2 camera) {
        super(posX, posY, region, vertexManager, hits, world, bodyType, fix, camera);
        canBeHitFromTop = true;
        baseY = posY;
        x(0.85f);
        setCooldown(120);
    }

    @Override
    public void launch(int mode) {
        super.launch(mode);
    }

    @Override
    public void onDamage() {
        super.onDamage();
        // takeHit(1) runs on both branches; the relaunch calls super.launch, which is what this
        // class's own launch does as well.
        if (pendingHits != 0) {
            takeHit(1);
            super.launch(pendingHits);
        } else {
            takeHit(1);
            respawn();
        }
    }

    @Override
    public void createBody(d.a.d.a.a.a_2 world, FixtureDef fix) {
        float halfWidth = t / 2f;
        // The size argument is 0.7 of half of t (3.5/5): with t = 64 it is 32 * 0.7 = 22.4.
        body = b.f.b.b_2.u(world, n, o_2, halfWidth * 3.5f / 5f, BodyDef.BodyType.KinematicBody, fix);
        d.a.d.a.a.b_2 bodyData = new d.a.d.a.a.b_2(this, body, true, true);
        world.b.add(bodyData);
    }

    @Override
    public void onActivate() {
        // rise to y = 650, then wait and fall back to the start height
        o0(new d.a.c.d.l((650f - o_2) / 600f * 1.5f, o_2, 650f, new d.a.c.d.h.a_2() {
            @Override
            public void a(d.a.h.i.g modifier, d.a.c.b_2 entity) {
                // The next modifier is queued inside the rise's a callback rather than here, so it
                // only begins when that callback fires.
                o0(new d.a.c.d.c_2(0.5f, new DelayedSpawnListener(ArcEnemy.this)));
            }

            @Override
            public void f(d.a.h.i.g modifier, d.a.c.b_2 entity) {
                d.a.a.f.a_2 sound = GameManager.instance.soundL1;
                if (sound != null) {
                    sound.f();
                }
            }
        }));
    }

    @Override
    public void k0(float delta) {
        super.k0(delta);
        if (activated && !frozen) {
            // Only the y of the body is overwritten, with o_2 scaled by 1/32 and angle 0; x comes
            // from the body itself, so horizontal movement is kept.
            body.setTransform(body.getPosition().x, o_2/32f, 0);
        }
    }
}
