/*
 * Enemy kind that waits with a static body until the player's n is within 128, since chasing is
 * set. On activation it turns dynamic and gets an impulse of (0, -20). The next frame with zero y
 * velocity turns it into ground: it becomes static again, every fixture takes the groundMask and
 * groundCategory filter, and the string "ground" replaces its enemy tag as body user data.
 * launchable is false, so a launch routes to onDamage here.
 */
package app.enemies;

import app.game.GameManager;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class FallingEnemy extends Enemy {
    public short groundMask;
    public short groundCategory;

    public FallingEnemy(float x, float y, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, int hits, d.a.d.a.a.a_2 world, BodyDef.BodyType bodyType, FixtureDef fixtureDef, d.a.b.c.a_2 camera, short groundMask, short groundCategory) {
        super(x, y, region, vertexManager, hits, world, bodyType, fixtureDef, camera);
        this.groundMask = groundMask;
        this.groundCategory = groundCategory;
        this.chasing = true;
        this.b0 = 1;
        this.launchable = false;
    }

    @Override
    public void onDamage() {
        super.onDamage();
        d.a.a.f.a_2 sound = GameManager.instance.hitSound;
        if (sound != null) {
            sound.f();
        }
        // frozen both stops Enemy.k0 steering and keeps the landing check in k0 from running
        // again.
        this.frozen = true;
        this.body.setLinearVelocity(0.0f, 0.0f);
        this.d0 = false;
        // P0's listener d clears c_4 and sets e_3, while a, b and c do nothing; the body is
        // deactivated right away rather than in d.
        P0(new long[]{0, 0, 100, 100, 100, 100}, false, new d.a.c.h.a_2.a_3() {
            @Override
            public void d(d.a.c.h.a_2 sprite) {
                FallingEnemy.this.c_4 = false;
                FallingEnemy.this.e_3 = true;
            }

            @Override
            public void a(d.a.c.h.a_2 sprite, int stage, int number) {
            }

            @Override
            public void b(d.a.c.h.a_2 sprite, int stage) {
            }

            @Override
            public void c(d.a.c.h.a_2 sprite, int stage, int number) {
            }
        });
        this.body.setActive(false);
    }

    @Override
    public void createBody(d.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        this.body = b.f.b.b_2.r(world, this.n, this.o_2, 124.0f, 128.0f, BodyDef.BodyType.StaticBody, fixtureDef);
        world.b.add(new d.a.d.a.a.b_2(this, this.body, true, true));
    }

    @Override
    public void onActivate() {
        this.body.setType(BodyDef.BodyType.DynamicBody);
        this.body.applyLinearImpulse(new Vector2(0.0f, -20.0f), new Vector2(this.body.getWorldCenter()), true);
    }

    @Override
    public void k0(float dt) {
        super.k0(dt);
        // Landed: becomes static ground
        if (this.activated && !this.frozen && this.body.getLinearVelocity().y == 0.0f) {
            d.a.a.f.a_2 sound = GameManager.instance.landSound;
            if (sound != null) {
                sound.f();
            }
            this.body.setType(BodyDef.BodyType.StaticBody);
            // This Filter takes effect only through setFilterData, so the loop below applies it to
            // every fixture, the first one included.
            final Filter filterData = this.body.getFixtureList().get(0).getFilterData();
            filterData.maskBits = this.groundMask;
            filterData.categoryBits = this.groundCategory;
            this.b0 = 0;
            this.body.setUserData("ground");
            for (int i = 0; i < this.body.getFixtureList().size; i++) {
                this.body.getFixtureList().get(i).setFilterData(filterData);
            }
            Z();
            a0();
            this.e_3 = true;
        }
    }
}
