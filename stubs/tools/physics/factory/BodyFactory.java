// Stand-in for the engine: the readable name of the physics factory b.f.b.b_2.
package tools.physics.factory;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import engine.core.physics.world.link.PhysicsSpace;

public class BodyFactory {

    /** A circle body centred at (x, y), in pixels. */
    public static Body createBody(PhysicsSpace world, float x, float y, float radius, BodyDef.BodyType type, FixtureDef fixtureDef) {
        return b.f.b.b_2.u((d.a.d.a.a.a_2) world, x, y, radius, type, fixtureDef);
    }
}
