/*
 * Deactivates the owning CollisionEntity's leftBody when a() runs; playBounce queues it after side
 * hits.
 */
package app.game.hazard;

public class GroundDeactivator implements d.a.b.d.f.a_2 {

	public final CollisionEntity owner;

	public GroundDeactivator(CollisionEntity owner) {
		this.owner = owner;
	}

	@Override
	public void a(d.a.b.d.f.b_2 timerHandler) {
		owner.leftBody.setActive(false);
	}
}
