package app.enemies;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Walks left once activated. A hit while pendingHits is non-zero launches it; any other hit costs
 * one hit and respawns it.
 */
public abstract class WalkerEnemy extends Enemy {
    public float speed = 3.5f;

    public WalkerEnemy(float x, float y, d.a.f.c.j.c_2 projectileAnimSet, d.a.f.e.e_2 expResetAction, int x2, d.a.d.a.a.a_2 res, BodyDef.BodyType bodyType, FixtureDef fixtureDef, d.a.b.c.a_2 target) {
        super(x, y, projectileAnimSet, expResetAction, x2, res, bodyType, fixtureDef, target);
        J0(true);
        this.targetSpeed = this.speed;
    }

    @Override
    public void onDamage() {
        super.onDamage();
        // pendingHits is passed to launch as the mode. A positive value pushes the enemy left and
        // a negative value pushes it right; zero is never passed from here.
        if (this.pendingHits != 0) {
            takeHit(1);
            launch(this.pendingHits);
            return;
        }
        takeHit(1);
        respawn();
    }

    @Override
    public void createBody(d.a.d.a.a.a_2 res, FixtureDef fixtureDef) {
        // The 32 matches the division of n by 32 in BulletEnemy.k0. For example, t = 64 gives
        // qSize 0.96 and right 0.576.
        float qSize = (this.t * 0.48f) / 32.0f;
        float hSize = (this.u * 0.48f) / 32.0f;
        float bottom = -hSize * 3.5f / 5.0f;
        float length = -qSize * 3.0f / 5.0f;
        float right = qSize * 3.0f / 5.0f;
        this.body = b.f.b.b_2.E(res, this, new Vector2[]{new Vector2(right, bottom), new Vector2(right, 0.0f), new Vector2(0.0f, hSize * 3.0f / 5.0f), new Vector2(length, 0.0f), new Vector2(length, bottom)}, BodyDef.BodyType.StaticBody, fixtureDef);
        res.b.add(new d.a.d.a.a.b_2(this, this.body, true, true));
    }

    @Override
    public void onActivate() {
        // Negative x means leftward. Enemy.k0 then keeps |vx| at no less than targetSpeed (3.5).
        this.body.setLinearVelocity(new Vector2(-this.speed, 0.0f));
        i0.a(new long[]{100, 100, 100, 100, 0}, -1);
        Q0(null);
    }
}
