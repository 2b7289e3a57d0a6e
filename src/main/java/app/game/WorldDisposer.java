package app.game;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.Iterator;

/**
 * Destroys every body of the physics world, clears what is attached to it and disposes it.
 */
public class WorldDisposer implements Runnable {
	
	public final d.a.d.a.a.a_2 gameScene;
	
    public WorldDisposer(GameManager gameStateManager, d.a.d.a.a.a_2 gameScene) {
        this.gameScene = gameScene;
    }

	@Override
    public void run() {
        // Every body is destroyed before the world itself is disposed, and one body that fails to
        // be destroyed does not stop the loop.
        Iterator<Body> I = gameScene.d.getBodies();
		while (I.hasNext()){
			Body body = I.next();
			try {
				gameScene.d.destroyBody(body);
			} catch (Exception ex) {
				ex.toString();
			}
		}
		gameScene.d.clearForces();
		gameScene.b.clear();
        gameScene.e();
		gameScene.d.dispose();
		System.gc();
	}
	
}
