/*
 * An abstract enemy that cannot be launched and adds nothing to the base damage handling. It uses
 * a static body whose registration data gets two false flags, and on activation it queues an i
 * modifier wrapping p(0.15f, -20).
 */
package app.enemies;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class StaticEnemy extends Enemy {

    public StaticEnemy(float posX, float posY, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, int hits, d.a.d.a.a.a_2 world, BodyDef.BodyType bodyType, FixtureDef fix, d.a.b.c.a_2 camera) {
        super(posX, posY, region, vertexManager, hits, world, bodyType, fix, camera);
        launchable = false;
    }

    @Override
    public void onDamage() {
        super.onDamage();
    }

    @Override
    public void createBody(d.a.d.a.a.a_2 world, FixtureDef fix) {
        // The size argument is 0.4 of t with no division by 32: t = 64 gives 25.6.
        float halfWidth = t * 4f / 10f;
        body = b.f.b.b_2.u(world, n, o_2, halfWidth, BodyDef.BodyType.StaticBody, fix);

        d.a.d.a.a.b_2 bodyData = new d.a.d.a.a.b_2(this, body, false, false);
        world.b.add(bodyData);
    }

    @Override
    public void onActivate() {
        o0(new d.a.c.d.i(new d.a.c.d.p(0.15f, -20)));
    }
}
