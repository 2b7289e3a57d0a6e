/*
 * An abstract platform enemy that moves left at speed on activation and starts a looping pattern.
 * It respawns in k0 once n drops below GameManager.instance.scale, clearing resetPending first.
 * Damage relaunches it while pendingHits is nonzero and respawns it otherwise.
 */
package app.enemies;

import app.game.GameManager;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class MovingPlatformEnemy extends Enemy {
    /**
     * Copied into targetSpeed in the constructor and used again for the velocity in onActivate, so
     * a later change affects only the velocity.
     */
    public float speed = 3.5f;

    public MovingPlatformEnemy(float posX, float posY, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, int hits, d.a.d.a.a.a_2 world, BodyDef.BodyType bodyType, FixtureDef fix, d.a.b.c.a_2 camera) {
        super(posX, posY, region, vertexManager, hits, world, bodyType, fix, camera);
        setPlatform(true);
        targetSpeed = speed;
    }

    @Override
    public void onDamage() {
        super.onDamage();
        if (pendingHits != 0) {
            takeHit(1);
            launch(pendingHits);
        } else {
            takeHit(1);
            respawn();
        }
    }

    @Override
    public void createBody(d.a.d.a.a.a_2 world, FixtureDef fix) {
        body = b.f.b.b_2.v(world, this, BodyDef.BodyType.StaticBody, fix);

        d.a.d.a.a.b_2 bodyData = new d.a.d.a.a.b_2(this, body, true, true);
        world.b.add(bodyData);
    }

    @Override
    public void onActivate() {
        body.setLinearVelocity(new Vector2(-speed, 0));
        long[] PATTERN = new long[] { 100, 100, 100, 100, 0 };
        // Same i0.a then Q0(null) order that ChaserEnemy uses after setting a pattern.
        i0.a(PATTERN, -1);
        Q0(null);
    }

    @Override
    public void k0(float delta) {
        super.k0(delta);
        // Checked after super.k0 on every tick; for example, with scale = 0 the respawn happens as
        // soon as n is negative.
        if (n < GameManager.instance.scale) {
            resetPending = false;
            respawn();
        }
    }
}
