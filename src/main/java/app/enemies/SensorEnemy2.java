/*
 * Enemy kind that starts at currentSpeed -4, with targetSpeed 4 for Enemy.k0's clamp, and can be
 * paused or sent sliding at slideSpeed when damaged. onDamage moves through phases keyed on
 * hitsRemaining, pendingHits, b0 and flipped. onActivate restarts motion from currentSpeed, both
 * on first activation and when a pause ends.
 */
package app.enemies;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class SensorEnemy2 extends Enemy {
    public float startSpeed = -4.0f;
    public float currentSpeed = -4.0f;
    public short collisionMask;
    public short collisionCategory;

    public SensorEnemy2(float x, float y, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, int hits, d.a.d.a.a.a_2 world, BodyDef.BodyType bodyType, FixtureDef fixtureDef, short collisionMask, short collisionCategory, d.a.b.c.a_2 camera) {
        super(x, y, region, vertexManager, hits, world, bodyType, fixtureDef, camera);
        this.x(1.1f);
        this.collisionMask = collisionMask;
        this.collisionCategory = collisionCategory;
        // Field initializers have run before this line, so currentSpeed is -4 and targetSpeed
        // becomes 4.
        this.targetSpeed = -this.currentSpeed;
        this.reverseOnLaunch = true;
    }
    @Override
    public void onDamage() {
        super.onDamage();
        // A hit taken here falls straight into the check below in the same call: hitsRemaining 2
        // becomes 1 and the phase logic runs at once.
        if (this.hitsRemaining > 1) {
            this.takeHit(1);
        }
        if (this.hitsRemaining == 1 && this.pendingHits == 0) {
            // Unless b0 already equals K0() - 1, the enemy stops and saves its x velocity in
            // currentSpeed. After the 4.0f handler it gets one hit back and restarts through
            // onActivate, provided nothing froze it meanwhile.
            if (this.b0 != this.K0() - 1) {
                this.transitioning = true;
                this.currentSpeed = this.body.getLinearVelocity().x;
                this.body.setLinearVelocity(0.0f, this.body.getLinearVelocity().y);
                this.d0 = false;
                this.b0 = this.K0() - 1;
                this.p0(new d.a.b.d.f.b_2(4.0f, false, new d.a.b.d.f.a_2() {
                    @Override
                    public void a(final d.a.b.d.f.b_2 timer) {
                        if (!SensorEnemy2.this.frozen) {
                            ++SensorEnemy2.this.hitsRemaining;
                            SensorEnemy2.this.onActivate();
                            SensorEnemy2.this.transitioning = false;
                        }
                    }
                }));
                return;
            }
            if (!this.flipped) {
                this.a0();
                this.transitioning = false;
                this.body.setActive(true);
                // mode 1 gives -19 and mode -1 gives 19; targetSpeed becomes 19, so Enemy.k0 keeps
                // the slide at that speed.
                this.currentSpeed = this.mode * Enemy.slideSpeed;
                this.targetSpeed = -Enemy.slideSpeed;
                this.body.setLinearVelocity(new Vector2(this.currentSpeed, 0.0f));
                final Filter filterData = this.body.getFixtureList().get(0).getFilterData();
                filterData.maskBits = this.collisionMask;
                filterData.categoryBits = this.collisionCategory;
                for (int i = 0; i < this.body.getFixtureList().size; ++i) {
                    this.body.getFixtureList().get(i).setFilterData(filterData);
                }
                this.flipped = true;
                return;
            }
            // Damage while flipped brings it to a halt and clears flipped.
            this.currentSpeed = (this.targetSpeed = 0.0f);
            this.body.setActive(false);
            this.body.setLinearVelocity(new Vector2(this.currentSpeed, 0.0f));
            this.flipped = false;
            this.body.setActive(true);
        }
        else if (this.pendingHits != 0) {
            // The hit counts a kill if hitsRemaining was 1, and pendingHits becomes the launch
            // mode.
            this.takeHit(1);
            this.launch(this.pendingHits);
        }
    }
    @Override
    public void createBody(d.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        float halfWidth = (this.t * 0.48f) / 32.0f;
        float halfHeight = (this.u * 0.48f) / 32.0f;
        // With t = u = 32: halfWidth = halfHeight = 0.48, bottom = 0.3264, and the hull spans x from -0.432
        // to 0.384.
        float bottom = (halfHeight * 3.4f) / 5.0f;
        this.body = b.f.b.b_2.E(world, this, new Vector2[]{new Vector2(4.0f * halfWidth / 5.0f, -halfHeight), new Vector2(4.0f * halfWidth / 5.0f, 3.0f * bottom / 5.0f), new Vector2(0.0f, bottom), new Vector2(-halfWidth * 4.5f / 5.0f, 3.0f * bottom / 5.0f), new Vector2(-halfWidth * 4.5f / 5.0f, -halfHeight)}, BodyDef.BodyType.StaticBody, fixtureDef);
        world.b.add(new d.a.d.a.a.b_2(this, this.body, true, true));
        // For t = u = 32 the circle spans x -0.5 to 0.5 and y -0.6 to 0.4, past the hull on every
        // side. Box2D copies the shape into the fixture, so it can be disposed right after.
        final CircleShape circleShape = new CircleShape();
        circleShape.setRadius(0.5f);
        circleShape.setPosition(new Vector2(0.0f, -0.1f));
        fixtureDef.shape = circleShape;
        fixtureDef.isSensor = false;
        this.body.createFixture(fixtureDef);
        circleShape.dispose();
    }

    @Override
    public void onActivate() {
        this.body.setActive(true);
        // currentSpeed is -4 at first and the saved x velocity after a pause.
        this.body.setLinearVelocity(new Vector2(this.currentSpeed, 0.0f));
        i0.a(new long[]{200, 200, 200}, -1);
        Q0(null);
    }
}
