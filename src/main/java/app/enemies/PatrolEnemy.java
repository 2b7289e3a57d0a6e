/*
 * Shelled enemy that reacts in two stages once its health reaches 1. The first such hit halts it
 * and schedules a recovery; later hits toggle it between sliding at Enemy.slideSpeed and standing
 * still. While sliding, every fixture takes the maskBitsOn and categoryBitsOn filter. Its body is
 * a five-point polygon plus a circle, and onActivate resumes horizontal motion from currentSpeed.
 */
package app.enemies;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class PatrolEnemy extends Enemy {

    public short maskBitsOn;
    public short categoryBitsOn;
    /**
     * currentSpeed holds the x velocity that onActivate restores; it starts at -3 and is saved
     * again just before the enemy halts.
     */
    public float lastPositionX = -3, currentSpeed = -3;

    public PatrolEnemy(float positionX, float positionY, d.a.f.c.j.c_2 region,
                d.a.f.e.e_2 vertexManager, int hits, d.a.d.a.a.a_2 world, BodyDef.BodyType type,
                FixtureDef fixtureDef, short maskBitsOn, short categoryBitsOn, d.a.b.c.a_2 camera)
    {
        super(positionX, positionY, region, vertexManager, hits, world, type, fixtureDef, camera);

        this.categoryBitsOn = categoryBitsOn;
        this.maskBitsOn = maskBitsOn;

        targetSpeed = 3;
        hasShell = true;
    }

    @Override
    public void createBody(d.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        // Each half extent is 0.48 of t or u, divided by 32; t = 64 gives 0.96.
        final float halfWidth = (t * 0.48f) / 32;
        final float halfHeight = (u * 0.48f) / 32;

        // Five-point outline: the base is at -0.76 of halfHeight and the peak at 0.6. The left side
        // reaches 0.9 of halfWidth and the right side 0.8.
        body = b.f.b.b_2.E(world, this, new Vector2[]{
                new Vector2(halfWidth*4/5, -halfHeight*3.8f/5),
                new Vector2(halfWidth*4/5, 3*(halfHeight*3/5)/5),
                new Vector2(0, halfHeight*3/5),
                new Vector2(-halfWidth*4.5f/5, 3*(halfHeight*3/5)/5),
                new Vector2(-halfWidth*4.5f/5, -halfHeight*3.8f/5)},
                BodyDef.BodyType.StaticBody, fixtureDef);
        world.b.add(new d.a.d.a.a.b_2(this, body, true, true));

        // A second, non-sensor circle of radius 0.5 is centred 0.34 below the body origin; libGDX
        // copies the shape into the fixture, so it can be disposed right after createFixture.
        final CircleShape shape = new CircleShape();
        shape.setRadius(0.5f);
        shape.setPosition(new Vector2(0, -(0.34f)));
        fixtureDef.shape = shape;
        fixtureDef.isSensor = false;
        body.createFixture(fixtureDef);
        shape.dispose();
    }


    @Override
    public void onDamage() {
        super.onDamage();

        if (hitsRemaining > 1)
        {
            takeHit(1);
        }

        if (hitsRemaining == 1 && pendingHits == 0)
        {
            // b0 is set to K0() - 1 on the first pass, so this branch runs only once; later hits
            // at health 1 reach the flip toggle below.
            if (b0 != K0() - 1)
            {
                transitioning = true;
                // The x velocity is saved before it is zeroed, so the delayed callback's
                // onActivate can bring it back.
                currentSpeed = body.getLinearVelocity().x;
                body.setLinearVelocity(0, body.getLinearVelocity().y);
                d0 = false;

                b0 = K0() - 1;
                p0(new d.a.b.d.f.b_2(4, false, new d.a.b.d.f.a_2() {
                    @Override
                    public void a(d.a.b.d.f.b_2 timer) {
                        // Unless frozen, the callback built with 4 restores one health and resumes
                        // movement; the early return skips the toggle for this hit.
                        if (!frozen) {
                            hitsRemaining++;
                            onActivate();
                            transitioning = false;
                        }
                    }
                }));
                return;
            }

            if (!flipped)
            {
                a0();
                transitioning = false;

                body.setActive(true);
                // currentSpeed is mode times slideSpeed, so the sign of the mode field sets the
                // slide direction.
                currentSpeed = mode * Enemy.slideSpeed;
                targetSpeed = -Enemy.slideSpeed;

                body.setLinearVelocity(new Vector2(currentSpeed, 0));

                // Fixture 0's filter is copied, edited and applied to every fixture, so the
                // polygon and the circle collide alike.
                Filter filterData = body.getFixtureList().get(0).getFilterData();
                filterData.maskBits = maskBitsOn;
                filterData.categoryBits = categoryBitsOn;
                for (int i=0; i<body.getFixtureList().size; i++)
                {
                    body.getFixtureList().get(i).setFilterData(filterData);
                }

                flipped = true;
            }
            else
            {
                currentSpeed = 0;
                targetSpeed = 0;
                body.setActive(false);
                body.setLinearVelocity(new Vector2(currentSpeed, 0));

                flipped = false;
                body.setActive(true);
            }
        }
        else if (pendingHits != 0)
        {
            takeHit(1);
            launch(pendingHits);
        }
    }

    @Override
    public void onActivate() {
        body.setActive(true);
        body.setLinearVelocity(new Vector2(currentSpeed, 0));
        i0.a(new long[]{200, 200, 200, 200}, -1);
        Q0(null);
    }
}
