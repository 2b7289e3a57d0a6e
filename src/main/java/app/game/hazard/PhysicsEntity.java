/*
 * Base sprite type for the hazard classes. It adds a Box2D body and the int fields pendingHits and
 * frameCount.
 */
package app.game.hazard;

import com.badlogic.gdx.physics.box2d.Body;

public class PhysicsEntity extends d.a.c.h.a_2 {

	public Body body;
	public int pendingHits;
	public int frameCount;

	public PhysicsEntity(float x, float y, d.a.f.c.j.c_2 texture, d.a.f.e.e_2 vertexManager) {
		super(x, y, texture, vertexManager);
	}
}
