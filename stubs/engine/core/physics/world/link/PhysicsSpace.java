// Stand-in for the engine: the readable name of the physics world, base class of the obfuscated
// d.a.d.a.a.a_2. Its connector list `links` is the same list object as the obfuscated field `b`.
package engine.core.physics.world.link;

import java.util.ArrayList;
import java.util.List;

public abstract class PhysicsSpace {

    public final List<d.a.d.a.a.b_2> links = new ArrayList<>();
}
