// Stand-in for the engine: the Box2D world held by the physics world (its field `d`). It wraps the
// real gdx World (which is final) and offers the calls the project makes on `d`, including the
// old form of getBodies() that returns an iterator.
package d.a.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Box2DWorld {

    static {
        // Loads the native library once, before the first World.
        Box2D.init();
    }

    /** The real gdx world. */
    public final World world;

    private boolean disposed;

    public Box2DWorld(Vector2 gravity, boolean allowSleep) {
        this.world = new World(gravity, allowSleep);
    }

    public Body createBody(BodyDef def) {
        return world.createBody(def);
    }

    public void destroyBody(Body body) {
        world.destroyBody(body);
    }

    public Joint createJoint(JointDef def) {
        return world.createJoint(def);
    }

    /** A snapshot of the bodies, so that the caller may destroy them while iterating. */
    public Iterator<Body> getBodies() {
        Array<Body> bodies = new Array<>();
        world.getBodies(bodies);
        List<Body> list = new ArrayList<>(bodies.size);
        for (Body body : bodies) {
            list.add(body);
        }
        return list.iterator();
    }

    public void setContactListener(ContactListener listener) {
        world.setContactListener(listener);
    }

    public void clearForces() {
        world.clearForces();
    }

    public void step(float timeStep, int velocityIterations, int positionIterations) {
        // Unlike gdx World, stepping after dispose does nothing here.
        if (!disposed) {
            world.step(timeStep, velocityIterations, positionIterations);
        }
    }

    public boolean isDisposed() {
        return disposed;
    }

    public void dispose() {
        // A second dispose is ignored here, unlike gdx World.
        if (!disposed) {
            disposed = true;
            world.dispose();
        }
    }
}
