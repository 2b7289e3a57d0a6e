/*
 * Spike enemy that cannot be stomped and has an activationRange of 1200. Launching and damage end
 * the same way: one hit is taken, an action from o_2 to o_2 - 800 is passed to o0, and respawn is
 * called. Each k0 places the body from n and o_2, calls syncState, and sets e_3 once the spike is
 * left of camera.o() and i0(camera) is true.
 */
package app.enemies;

import app.game.GameManager;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class FallingSpike extends Enemy
{
    public d.a.b.c.a_2 camera;

    public FallingSpike(float positionX, float positionY, d.a.f.c.j.c_2 region,
                 d.a.f.e.e_2 vertexManager, int hits, d.a.d.a.a.a_2 world, BodyDef.BodyType type,
                 FixtureDef fixtureDef, d.a.b.c.a_2 camera)
    {
        super(positionX, positionY, region, vertexManager, hits, world, type, fixtureDef, camera);

        this.camera = camera;

        activationRange = 1200;
        canBeStomped = false;
    }

    @Override
    public void createBody(d.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        // The size argument is t/2 × 4.5/5, that is 0.45 of t; t = 100 gives 45.
        body = b.f.b.b_2.u(world, n, o_2, t / 2.0f * 4.5f / 5, BodyDef.BodyType.StaticBody, fixtureDef);
    }

    @Override
    public void launch(int mode)
    {
        super.launch(mode);

        Z();
        a0();
        takeHit(1);
        // launch and onDamage end with the same sequence, with respawn after the action is
        // queued. Keep the two in step.
        o0(new d.a.c.d.l(1.5f, o_2, o_2 - 800));
        respawn();
    }

    @Override
    public void onActivate() {
        o0(new d.a.c.d.i(new d.a.c.d.p(0.1f, -30)));
        // Each time the callback runs it passes the current n minus 10 to M, so repeated calls
        // step n by the same amount.
        p0(new d.a.b.d.f.b_2(0.03f, true, new d.a.b.d.f.a_2() {
            @Override
            public void a(d.a.b.d.f.b_2 timer) {
                M(n-10);
            }
        }));
    }

    @Override
    public void onDamage() {
        super.onDamage();

        // A non-zero pendingHits plays the hit sound; zero plays the stomp sound.
        if (pendingHits != 0)
        {
            d.a.a.f.a_2 sound = GameManager.instance.hitSound;
            if (sound != null)
                sound.f();
        }
        else
        {
            d.a.a.f.a_2 sound = GameManager.instance.stompSound;
            if (sound != null)
                sound.f();
        }
        Z();
        a0();
        takeHit(1);
        o0(new d.a.c.d.l(1.5f, o_2, o_2 - 800));
        respawn();
    }

    @Override
    public void k0(float delta) {
        super.k0(delta);
        // The body x is measured from n - t/2 rather than from n itself; for example n = 320 and t
        // = 64 give (320 - 32)/32 = 9.
        body.setTransform((n-t /2) / 32, o_2 / 32, 0);

        syncState();
        // Stop once it is left of the camera and culled
        if (n < camera.o() && i0(camera))
        {
            Z();
            a0();
            e_3 = true;
        }
    }
}
