/*
 * An abstract enemy that moves left at speed on activation and sets a cooldown of 150. Damage
 * relaunches it while pendingHits is nonzero and respawns it otherwise. createBody builds and
 * registers a five-point polygon, then adds a circle fixture by reusing the same FixtureDef.
 */
package app.enemies;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class WalkingEnemy extends Enemy {
    /**
     * Read in onActivate for the leftward velocity; targetSpeed is set to 4 separately, so
     * changing one does not change the other.
     */
    public float speed = 4;

    public WalkingEnemy(float posX, float posY, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, int hits, d.a.d.a.a.a_2 world, BodyDef.BodyType bodyType, FixtureDef fix, d.a.b.c.a_2 camera) {
        super(posX, posY, region, vertexManager, hits, world, bodyType, fix, camera);
        targetSpeed = 4;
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
        float halfWidth = t * 0.35f / 32f;
        float halfHeight = u * 0.35f / 32f;

        // With u = 64: halfHeight = 0.7, atY = 0.49, bottom = -0.91 and bsY = 0.245.
        float atY = halfHeight * 3.5f / 5f,
                bottom = -halfHeight * 6.5f / 5f,
                bsY = atY * 2.5f / 5f;

        body = b.f.b.b_2.E(world, this, new Vector2[]{
                new Vector2(halfWidth, bottom), new Vector2(halfWidth, bsY),
                new Vector2(0, atY), new Vector2(-halfWidth, bsY), new Vector2(-halfWidth, bottom),
        }, BodyDef.BodyType.StaticBody, fix);

        d.a.d.a.a.b_2 bodyData = new d.a.d.a.a.b_2(this, body, true, true);
        world.b.add(bodyData);

        CircleShape circleShape = new CircleShape();
        circleShape.setRadius(0.5f);
        // The circle has radius 0.5 and is centered 0.3 below the body origin.
        circleShape.setPosition(new Vector2(0, -0.3f));

        // The caller's fix is changed in place: its shape becomes this circle and isSensor becomes
        // false, and both stay that way after the method returns.
        fix.shape = circleShape;
        fix.isSensor = false;

        body.createFixture(fix);
        // Disposed only after createFixture, because Box2D copies the shape into the fixture and
        // the CircleShape's native memory must be freed by hand.
        circleShape.dispose();
    }

    @Override
    public void onActivate() {
        body.setLinearVelocity(new Vector2(-speed, 0));
        setCooldown(150);
    }
}
