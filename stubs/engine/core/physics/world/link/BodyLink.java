// Stand-in for the engine: the readable name of the physics connector d.a.d.a.a.b_2.
package engine.core.physics.world.link;

import com.badlogic.gdx.physics.box2d.Body;

public class BodyLink extends d.a.d.a.a.b_2 {

    public BodyLink(d.a.c.b_2 entity, Body body, boolean updatePosition, boolean updateRotation) {
        super(entity, body, updatePosition, updateRotation);
    }
}
