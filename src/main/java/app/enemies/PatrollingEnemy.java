/*
 * Enemy that patrols back and forth left of its spawn point once activated, at a random speed.
 * Damage takes one hit, makes all fixtures sensors and turns the static body dynamic at height
 * o_2. It then launches with pendingHits when that is nonzero and respawns otherwise.
 */
package app.enemies;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

public abstract class PatrollingEnemy extends Enemy {
    /**
     * Taken from rx; it is the right end of the patrol range.
     */
    public float startX;
    public boolean moving = false;

    public PatrollingEnemy(float rx, float ry, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, int hits, d.a.d.a.a.a_2 world, BodyDef.BodyType bodyType, FixtureDef fixtureDef, d.a.b.c.a_2 camera) {
        super(rx, ry, region, vertexManager, hits, world, bodyType, fixtureDef, camera);
        this.startX = rx;
    }

    @Override
    public void onDamage() {
        super.onDamage();
        this.takeHit(1);

        int i;
        // Sensors get no collision response in Box2D, so the body, made dynamic below, no longer
        // pushes against anything.
        for(i = 0; i < this.body.getFixtureList().size; ++i) {
            this.body.getFixtureList().get(i).setSensor(true);
        }

        this.body.setTransform(this.body.getPosition().x, this.o_2 / 32.0F, 0.0F);
        this.body.setType(BodyDef.BodyType.DynamicBody);
        if(this.pendingHits != 0) {
            this.launch(this.pendingHits);
        } else {
            this.respawn();
        }

    }

    @Override
    public void createBody(d.a.d.a.a.a_2 world, FixtureDef fd) {
        // Example: t 50 gives w = 25 × 3 / 5 = 15.
        float w = this.t / 2.0F * 3.0F / 5.0F;
        this.body = b.f.b.b_2.u(world, this.n, this.o_2, w, BodyDef.BodyType.StaticBody, fd);
        d.a.d.a.a.b_2 bodyData = new d.a.d.a.a.b_2(this, this.body, true, true);
        world.b.add(bodyData);
    }

    @Override
    public void onActivate() {
        this.moving = true;
        // nextFloat is in [0, 1), so speed falls in (-6, -4]. A new Random is built on each
        // activation.
        final float speed = -(4.0F + (new Random()).nextFloat() * 2.0F);
        this.body.setLinearVelocity(new Vector2(speed, 0.0F));
        long[] sequence = new long[]{100, 100, 100, 100};
        this.i0.a(sequence, -1);
        this.Q0(null);
        // turn around at the ends of a 600 unit stretch left of the start
        this.p0(new d.a.b.d.c_2() {
            @Override
            public void N(float dt) {
                // Outside the range, the velocity is set again on every update, not once; between
                // the two bounds it is left as it is.
                if(n <= PatrollingEnemy.this.startX - 600.0F) {
                    PatrollingEnemy.this.body.setLinearVelocity(new Vector2(-speed, 0.0F));
                } else if(n >= PatrollingEnemy.this.startX) {
                    PatrollingEnemy.this.body.setLinearVelocity(new Vector2(speed, 0.0F));
                }

            }
        });
    }
}
