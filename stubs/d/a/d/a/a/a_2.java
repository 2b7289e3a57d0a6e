// Stand-in for the engine: the Box2D physics world (AndEngine-style FixedStepPhysicsWorld).
// Wraps a real gdx World (field `d`), steps it at a fixed 1/60 s and then updates its physics
// connectors (field `b`, the same list object as the readable PhysicsSpace.links). 32 px = 1 m.
// Register it on the scene as an update handler: scene.p0(physicsWorld).
package d.a.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.ContactListener;

import java.util.List;

public class a_2 extends engine.core.physics.world.link.PhysicsSpace implements d.a.b.d.c_2 {

    public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32f;
    public static final float STEP = 1f / 60f;
    public static final int VELOCITY_ITERATIONS = 8;
    public static final int POSITION_ITERATIONS = 3;
    /** At most this many steps per update, so that a long stall does not freeze the loop. */
    public static final int MAX_STEPS_PER_UPDATE = 5;

    /** The physics connectors, updated after each step (same object as {@code links}). */
    public final List<b_2> b = links;

    /** The Box2D world. */
    public final Box2DWorld d;

    private float pending;

    public a_2(Vector2 gravity, boolean allowSleep) {
        this.d = new Box2DWorld(gravity, allowSleep);
    }

    public void setContactListener(ContactListener listener) {
        d.setContactListener(listener);
    }

    @Override
    public void N(float secondsElapsed) {
        if (d.isDisposed()) {
            return;
        }
        pending += secondsElapsed;
        int steps = 0;
        // The small tolerance keeps a 60 Hz caller at exactly one step per update.
        while (pending + 1e-4f >= STEP && steps < MAX_STEPS_PER_UPDATE) {
            d.step(STEP, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
            pending -= STEP;
            steps++;
        }
        // Unspent time is dropped at the cap; AndEngine's FixedStepPhysicsWorld keeps it in its
        // accumulator.
        if (steps == MAX_STEPS_PER_UPDATE) {
            pending = 0;
        }
        // By index: a connector's update may add connectors or clear the list.
        for (int i = 0; i < b.size(); i++) {
            b.get(i).N(secondsElapsed);
        }
    }

    /** Forgets the connectors and any step time not yet used. */
    public void e() {
        b.clear();
        pending = 0;
    }
}
