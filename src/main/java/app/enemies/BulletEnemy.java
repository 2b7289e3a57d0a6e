/*
 * Enemy kind that ends itself by taking one hit and respawning. That happens on damage, when the
 * action started in onActivate calls back, or once it is armed and its body shows zero y velocity.
 * The constructor registers an ActivationListener through p0 that sets armed. launchable is false,
 * so Enemy.launch routes to onDamage here.
 */
package app.enemies;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class BulletEnemy extends Enemy {
    public boolean armed = false;

    public BulletEnemy(float x, float y, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, int hits, d.a.d.a.a.a_2 world, BodyDef.BodyType bodyType, FixtureDef fixtureDef, d.a.b.c.a_2 camera) {
        super(x, y, region, vertexManager, hits, world, bodyType, fixtureDef, camera);
        p0(new d.a.b.d.f.b_2(0.1f, false, new ActivationListener(this)));
        this.launchable = false;
    }

    @Override
    public void onDamage() {
        super.onDamage();
        takeHit(1);
        respawn();
    }

    @Override
    public void createBody(d.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        // The size argument is ((t / 2) * 4) / 5, e.g. 25.6 for t = 64. setBullet asks Box2D for
        // continuous collision on this body.
        this.body = b.f.b.b_2.u(world, this.n, this.o_2, ((this.t / 2.0f) * 4.0f) / 5.0f, BodyDef.BodyType.StaticBody, fixtureDef);
        this.body.setBullet(true);
    }

    @Override
    public void onActivate() {
        Z();
        a0();
        o0(new d.a.c.d.l(1.5f, this.o_2, this.o_2 - 800.0f, new d.a.c.d.h.a_2() {
            @Override
            public void a(d.a.h.i.g actor, Object result) {
                d.a.c.b_2 entity = (d.a.c.b_2) result;
                takeHit(1);
                respawn();
            }
            @Override
            public void f(d.a.h.i.g actor, Object result) {
                d.a.c.b_2 entity = (d.a.c.b_2) result;
            }
        }));
    }
    @Override
    public void k0(float delta) {
        super.k0(delta);
        if (!this.frozen) {
            // While unfrozen, the body is moved each frame to n and o_2 divided by 32, so it
            // follows the sprite rather than the physics step.
            this.body.setTransform(this.n / 32.0f, this.o_2 / 32.0f, 0.0f);
            if (this.armed && this.body.getLinearVelocity().y == 0.0f) {
                takeHit(1);
                respawn();
            }
        }
    }
}
