package app.game;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.Iterator;

/**
 * Destroys every body of the physics world, clears what is attached to it and disposes it.
 */
public class WorldDisposer implements Runnable {
	
	public final d.a.d.a.a.a_2 world;
	
    public WorldDisposer(GameManager gameStateManager, d.a.d.a.a.a_2 world) {
        this.world = world;
    }

	@Override
    public void run() {
        // Every body is destroyed before the world itself is disposed, and one body that fails to
        // be destroyed does not stop the loop.
        Iterator<Body> bodies = world.d.getBodies();
		while (bodies.hasNext()){
			Body body = bodies.next();
			try {
				world.d.destroyBody(body);
			} catch (Exception ex) {
				ex.toString();
			}
		}
		world.d.clearForces();
		world.b.clear();
        world.e();
		world.d.dispose();
		System.gc();
	}
	
}
