/*
 * Physics sprite with two static "ground" bodies: the left one active, the right one inactive, and
 * groundY taken from the left one. raiseRightGround activates and lifts the right body and runs a
 * lift of 20 and back through o0. Its handler then returns the right body to groundY and
 * deactivates it. k0 runs super.k0 and then the abstract onRaised on each call.
 */
package app.game.hazard;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class GroundedEntity extends PhysicsEntity {

	public Body leftGround;
	public Body rightGround;
	public float groundY;

	public GroundedEntity(float x, float y, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, d.a.d.a.a.a_2 world, FixtureDef fd) {
		super(x, y, region, vertexManager);
		long[] pattern = {110, 110, 110, 110, 1000, 0L};
		d_5 = true;
		i0.a(pattern, -1);
		Q0(null);
		this.leftGround = b.f.b.b_2.s(world, this, BodyDef.BodyType.StaticBody, fd);
		this.leftGround.setUserData("ground");
		this.rightGround = b.f.b.b_2.s(world, this, BodyDef.BodyType.StaticBody, fd);
		this.rightGround.setUserData("ground");
		this.rightGround.setActive(false);
		this.groundY = this.leftGround.getPosition().y;
	}

	/**
	 * entityStartY is read once, so the second step returns exactly to the o_2 held when the raise
	 * began, e.g. 200, 220, 200.
	 */
	public void raiseRightGround() {
		float entityStartY = o_2;
		rightGround.setActive(true);
		d.a.c.d.h.a_2 handler = new d.a.c.d.h.a_2() {
			@Override
			public void a(d.a.h.i.g modifier, Object param) {
				d.a.c.b_2 action = (d.a.c.b_2) param;
				action.f(true);
				rightGround.setTransform(rightGround.getPosition().x, groundY, 0);
				rightGround.setActive(false);
			}

			@Override
			public void f(d.a.h.i.g modifier, Object param) {
				d.a.c.b_2 action = (d.a.c.b_2) param;
				d0 = false;
				leftGround.setActive(true);
				c_4 = true;
				b0 = 5;
			}
		};
		rightGround.setTransform(rightGround.getPosition().x, rightGround.getPosition().y + (15.0f / 32.0f), 0);
		o0(new d.a.c.d.r(new d.a.c.d.l(0.1f, entityStartY, entityStartY + 20.0f),
				new d.a.c.d.l(0.1f, entityStartY + 20.0f, entityStartY, handler)));
	}

	@Override
	public void k0(float f) {
		super.k0(f);
		onRaised();
	}

	public abstract void onRaised();
}
