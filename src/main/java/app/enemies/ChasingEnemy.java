/*
 * Enemy that moves left at a fixed speed once activated. Its body is a five-point polygon with an
 * added circle fixture, made static. Each damage call takes one hit, then launches with
 * pendingHits when that is nonzero and respawns otherwise.
 */
package app.enemies;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class ChasingEnemy extends Enemy {
    /**
     * Copied into targetSpeed by the constructor, so a later change to speed alters only the
     * activation velocity.
     */
    public float speed = 3.5F;

    public ChasingEnemy(float rx, float ry, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, int hits, d.a.d.a.a.a_2 world, BodyDef.BodyType bodyType, FixtureDef fixtureDef, d.a.b.c.a_2 camera) {
        super(rx, ry, region, vertexManager, hits, world, bodyType, fixtureDef, camera);
        this.x(0.85F);
        this.J0(true);
        this.targetSpeed = this.speed;
    }

    @Override
    public void onDamage() {
        super.onDamage();
        if(this.pendingHits != 0) {
            this.takeHit(1);
            this.launch(this.pendingHits);
        } else {
            this.takeHit(1);
            this.respawn();
        }

    }

    @Override
    public void createBody(d.a.d.a.a.a_2 world, FixtureDef fd) {
        // Example: t 64 gives w = 64 × 0.48 / 32 = 0.96.
        float w = this.t * 0.48F / 32.0F;
        float h = this.u * 0.48F / 32.0F;
        // The vertices span ±3/5 of w, run from -3.5/5 of h at the bottom to an apex at 3/5 of h,
        // and form a closed five-point outline.
        Body enemyBody = this.body = b.f.b.b_2.E(world, this, new Vector2[]{new Vector2(w * 3.0F / 5.0F, -h * 3.5F / 5.0F), new Vector2(w * 3.0F / 5.0F, 0.0F), new Vector2(0.0F, h * 3.0F / 5.0F), new Vector2(-w * 3.0F / 5.0F, 0.0F), new Vector2(-w * 3.0F / 5.0F, -h * 3.5F / 5.0F)}, BodyDef.BodyType.StaticBody, fd);
        d.a.d.a.a.b_2 bodyData = new d.a.d.a.a.b_2(this, enemyBody, true, true);
        world.b.add(bodyData);
        CircleShape circleShape = new CircleShape();
        circleShape.setRadius(0.5F);
        circleShape.setPosition(new Vector2(0.0F, -0.26F));
        // The caller's FixtureDef is changed in place, so after this call it holds the circle
        // shape and isSensor false.
        fd.shape = circleShape;
        fd.isSensor = false;
        enemyBody.createFixture(fd);
        // Box2D copies the shape into the fixture, so disposing of it after createFixture leaves
        // the fixture intact.
        circleShape.dispose();
    }

    @Override
    public void onActivate() {
        this.body.setLinearVelocity(new Vector2(-this.speed, 0.0F));
        long[] sequence = new long[]{60, 60, 60, 60, 60, 60, 60, 60, 0};
        this.i0.a(sequence, -1);
        this.Q0(null);
    }
}
