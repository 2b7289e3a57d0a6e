/*
 * Base for a bullet sprite with a dynamic physics body that starts inactive and is tagged
 * "bullet". fire restarts an animation whose listener toggles active. k0 runs the subclass hook
 * onLanded on every update, then adds extra downward speed while the body is falling.
 */
package app.game.hazard;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class BulletActor extends d.a.c.h.a_2 {

    public float speed;
    public Body body;
    public boolean active;

    public BulletActor(float posX, float posY, d.a.f.c.j.c_2 tex, d.a.f.e.e_2 vertexManager, d.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        super(posX, posY, tex, vertexManager);
        this.active = true;
        this.d_5 = true;
        this.c_4 = false;
        this.body = b.f.b.b_2.s(world, this, BodyDef.BodyType.DynamicBody, fixtureDef);
        this.body.setUserData("bullet");
        // The body stays inactive until something outside this class activates it, and fire
        // deactivates it again.
        this.body.setActive(false);
        d.a.d.a.a.b_2 connector = new d.a.d.a.a.b_2(this, this.body, true, false);
        world.b.add(connector);
    }

    public void fire() {
        long[] durations = new long[]{0L, 100L, 100L, 100L};
        this.body.setActive(false);
        this.Z();
        // When b runs, the bullet is marked inactive; c reverses this by resetting d0, b0 and c_4
        // and setting active back to true.
        d.a.c.h.a_2.a_3 listener = new d.a.c.h.a_2.a_3() {
            @Override
            public void b(d.a.c.h.a_2 sprite, int index) {
                BulletActor.this.active = false;
                BulletActor.this.x(2.0F);
            }

            @Override
            public void d(d.a.c.h.a_2 sprite) {
            }

            @Override
            public void c(d.a.c.h.a_2 sprite, int index, int current) {
                BulletActor.this.d0 = false;
                BulletActor.this.b0 = 0;
                BulletActor.this.c_4 = false;
                BulletActor.this.x(1.0F);
                BulletActor.this.active = true;
            }

            @Override
            public void a(d.a.c.h.a_2 sprite, int index, int current) {
            }
        };
        this.i0.a(durations, -1);
        this.Q0(listener);
    }

    public abstract void onLanded();

    @Override
    public void k0(float delta) {
        super.k0(delta);
        // onLanded runs on every update, before the falling check, not only on contact.
        this.onLanded();
        // falling bullets accelerate downwards
        if (this.body.getLinearVelocity().y < 0.0F) {
            // The 1.5 is added per call and does not use delta, so a y velocity of -3 becomes
            // -4.5, then -6. A body with y velocity 0 or above is left unchanged.
            this.body.setLinearVelocity(this.body.getLinearVelocity().x, this.body.getLinearVelocity().y - 1.5F);
        }
    }
}
