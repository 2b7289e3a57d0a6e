/*
 * Enemy kind with a five-vertex polygon body. Once activated it starts at x velocity -3.5, and
 * Enemy.k0 holds that speed through targetSpeed. Every damage costs one hit: with pendingHits set
 * it is then launched with pendingHits as the mode, otherwise it respawns.
 */
package app.enemies;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class WalkerEnemy extends Enemy {
    public float speed = 3.5f;

    public WalkerEnemy(float x, float y, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, int hits, d.a.d.a.a.a_2 world, BodyDef.BodyType bodyType, FixtureDef fixtureDef, d.a.b.c.a_2 camera) {
        super(x, y, region, vertexManager, hits, world, bodyType, fixtureDef, camera);
        J0(true);
        // speed's initializer has run by now, so targetSpeed is 3.5; in createBody, called earlier
        // from Enemy, speed would still be 0.
        this.targetSpeed = this.speed;
    }

    @Override
    public void onDamage() {
        super.onDamage();
        if (this.pendingHits != 0) {
            takeHit(1);
            launch(this.pendingHits);
            return;
        }
        takeHit(1);
        respawn();
    }

    @Override
    public void createBody(d.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        // The 32 matches the division of n by 32 in BulletEnemy.k0. For example, t = 64 gives
        // halfWidth 0.96 and right 0.576.
        float halfWidth = (this.t * 0.48f) / 32.0f;
        float halfHeight = (this.u * 0.48f) / 32.0f;
        // With u = 64, halfHeight is 0.96, bottom -0.672 and the peak vertex 0.576.
        float bottom = -halfHeight * 3.5f / 5.0f;
        float left = -halfWidth * 3.0f / 5.0f;
        float right = halfWidth * 3.0f / 5.0f;
        this.body = b.f.b.b_2.E(world, this, new Vector2[]{new Vector2(right, bottom), new Vector2(right, 0.0f), new Vector2(0.0f, halfHeight * 3.0f / 5.0f), new Vector2(left, 0.0f), new Vector2(left, bottom)}, BodyDef.BodyType.StaticBody, fixtureDef);
        world.b.add(new d.a.d.a.a.b_2(this, this.body, true, true));
    }

    @Override
    public void onActivate() {
        this.body.setLinearVelocity(new Vector2(-this.speed, 0.0f));
        i0.a(new long[]{100, 100, 100, 100, 0}, -1);
        Q0(null);
    }
}
