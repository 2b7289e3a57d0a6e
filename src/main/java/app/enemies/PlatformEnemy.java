/*
 * Enemy that rests on a static body and, once activated, runs two 1.8F items between o_2 and o_2 +
 * 200 and back. Each update copies n and o_2 into the body. Damage follows PatrollingEnemy, plus a
 * Z() call first.
 */
package app.enemies;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class PlatformEnemy extends Enemy {
    public PlatformEnemy(float rx, float ry, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, int hits, d.a.d.a.a.a_2 world, BodyDef.BodyType bodyType, FixtureDef fixtureDef, d.a.b.c.a_2 camera) {
        super(rx, ry, region, vertexManager, hits, world, bodyType, fixtureDef, camera);
    }

    @Override
    public void onDamage() {
        super.onDamage();
        // Z() comes before takeHit; apart from this, the damage steps match PatrollingEnemy.
        this.Z();
        this.takeHit(1);

        int i;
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
        // 4/5 of half of t, wider than PatrollingEnemy's 3/5 (t 50 gives 20).
        float w = this.t / 2.0F * 4.0F / 5.0F;
        this.body = b.f.b.b_2.u(world, this.n, this.o_2, w, BodyDef.BodyType.StaticBody, fd);
        d.a.d.a.a.b_2 bodyData = new d.a.d.a.a.b_2(this, this.body, true, true);
        world.b.add(bodyData);
    }

    @Override
    public void onActivate() {
        long[] sequence = new long[]{120, 120, 120};
        this.i0.a(sequence, -1);
        this.Q0(null);
        this.o0(new d.a.c.d.i(new d.a.c.d.r(new d.a.c.d.l(1.8F, this.o_2, this.o_2 + 200.0F), new d.a.c.d.l(1.8F, 200.0F + this.o_2, this.o_2))));
    }

    @Override
    public void k0(float dt) {
        super.k0(dt);
        if(!this.frozen) {
            // Dividing by 32 turns n and o_2 into body units, keeping the static body with the
            // moving sprite; this is skipped while frozen.
            this.body.setTransform(this.n / 32.0F, this.o_2 / 32.0F, 0.0F);
        }

    }
}
