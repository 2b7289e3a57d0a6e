/*
 * Drives a bar hazard that, once hazards are enabled and it comes within a window around
 * camera.o(), takes the configured body type and moves at (6, 6). It then zigzags up through four
 * bands of travelLength above startY and back down. Each k0 call compares o_2 against those bands
 * and advances phase from 0 to 7. Every step reverses the horizontal velocity and snaps the body
 * to the opposite end of its span via snapToSide; the top step also reverses vertical velocity and
 * clears looping, and the bottom step reverses it again and sets looping. k0 also carries a
 * standing player and, while looping is false, pushes a crouching rider down.
 */
package app.game.hazard;

import app.game.GameManager;
import app.game.level.GameLevel.BarHost;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class OscillatingBar extends d.a.c.h.a_2 {

	public Body body;
	public d.a.b.c.a_2 camera;
	public BodyDef.BodyType bodyType;
	
	public float startX, startY;
	public float travelLength = 130.f;
	/**
	 * looping is true while climbing (phases 0 to 3) and false from the top turn until the bottom
	 * turn; the rider push in k0 runs only while it is false.
	 */
	public boolean moving, activated, looping;
	public int phase = 0;
	
	public OscillatingBar(float startX, float startY, d.a.f.c.j.c_2 region,
				d.a.f.e.e_2 vertexManager, d.a.d.a.a.a_2 world, BodyDef.BodyType bodyType,
				FixtureDef fixtureDef, d.a.b.c.a_2 camera, float movementSpeed, int levelLoc) {
		super(startX, startY, region, vertexManager);
		this.camera = camera;
		this.bodyType = bodyType;
		activated = false;
		moving = false;
		looping = true;
		d0 = false;
		b0 = 0;
		// b0 stays 0 when levelLoc is 0 or less; otherwise reducedHits forces 3, multiples of 10
		// give 4, and other values give levelLoc / 20 by integer division, so 30 gives 4 and 45
		// gives 2.
		if (levelLoc > 0) {
			if (GameManager.instance.gameLevel.reducedHits) {
				b0 = 3;
			}
			else if (levelLoc % 10 == 0) {
				b0 = 4;
			}else {
				b0 = levelLoc / 20;
			}
		}
		
		this.startX = startX;
		this.startY = startY;
		
		body = b.f.b.b_2.s(world, this, bodyType, fixtureDef);
		d_5 = true;
		world.b.add(new d.a.d.a.a.b_2(this, body, true, true));
		body.setUserData("ground");
		
		// startX is read back from n after M gets n minus half the travel (65 at the default 130),
		// so it holds n's value afterwards rather than the argument, and snapToSide uses it as the
		// left end.
		M(n - travelLength / 2.f);
		this.startX = n;
		
		body.setTransform(this.startX / 32.f,
				o_2 / 32.f, 0);
	}
	
	/**
	 * Keeps the current o_2 and puts the body at startX or startX + travelLength, divided by 32;
	 * with startX 100 and travel 130 these are 3.125 and 7.1875.
	 */
	public final void snapToSide(boolean toLeft) {
		if (toLeft) {
			body.setTransform(
				startX / 32.f,
				o_2 / 32.f, 0);
		} else {
			body.setTransform(
					(startX + travelLength) / 32.f,
					o_2 / 32.f, 0);
			}
	}
	
	@Override
	public void k0(float dt) {
		super.k0(dt);
		// Fires only while activated is false, and only for n - camera.o() strictly between -600
		// and 704.
		if (GameManager.instance.gameLevel.hazardsEnabled && !activated && n - camera.o() < 704.f &&
				n - camera.o() > -600.f) {
			activated = true;
			body.setType(bodyType);
			if (GameManager.instance.gameLevel.reducedHits) {
				b0 = 3;
			}
			moving = true;
			body.setLinearVelocity(6.f, 6.f);
		}
		//Reverse the horizontal direction each time the bar passes into the next height band
		if (moving) {
			// With startY 0 and travel 130 the climb acts in (130, 260), (260, 390), (390, 520)
			// and (520, 650), and the descent in (260, 390), (130, 260), (0, 130) and (-130, 0);
			// bounds are strict and each band needs the matching phase, so the steps happen
			// strictly in order.
			if (o_2 > startY + travelLength &&
					o_2 < startY + travelLength * 2.f &&
					phase == 0) {
				body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
				phase = 1;
				snapToSide(false);
			}else if (o_2 > startY + travelLength * 2.f &&
					o_2 < startY + travelLength * 3.f &&
					phase == 1) {
				body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
				phase = 2;
				snapToSide(true);
			}else if (o_2 > startY + travelLength * 3.f &&
					o_2 < startY + travelLength * 4.f &&
					phase == 2){
				body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
				phase = 3;
				snapToSide(false);
			//Top reached: reverse vertically as well
			}else if (o_2 > startY + travelLength * 4.f &&
					o_2 < startY + travelLength * 5.f &&
					phase == 3) {
				body.setLinearVelocity(-body.getLinearVelocity().x, -body.getLinearVelocity().y);
				looping = false;
				phase = 4;
				snapToSide(true);
			}else if (o_2 < startY + travelLength * 3.f &&
					o_2 > startY + travelLength * 2.f &&
					phase == 4) {
				body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
				phase = 5;
				snapToSide(false);
			}else if (o_2 < startY + travelLength * 2.f &&
					o_2 > startY + travelLength * 1.f &&
					phase == 5){
				body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
				phase = 6;
				snapToSide(true);
			}else if (o_2 < startY + travelLength * 1.f &&
				o_2 > startY + travelLength * 0.f &&
				phase == 6) {
				body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
				phase = 7;
				snapToSide(false);
			//Bottom reached: reverse vertically and start over
			}else if (o_2 < startY &&
					o_2 > startY + travelLength * -1.f &&
					phase == 7) {
				body.setLinearVelocity(-body.getLinearVelocity().x, -body.getLinearVelocity().y);
				looping = true;
				phase = 0;
				snapToSide(true);
			}
		}
		
		//Carry the player along while standing on top
		BarHost ref = (BarHost) this;
		if (ref.outer.player.b0(ref)) {
			if (!ref.outer.player.queuedJumping) {
				if (c.b.a.a.a_2.a(ref.u, 2.f,
								ref.outer.player.o_2
										- ref.outer.player.u
										/ 2.f, 5.f) > ref.o_2
				&& !ref.outer.player.hurt) {
					// Carries the player by ref.n - ref.lastX and syncs the body at 32 pixels per
					// unit.
					ref.outer.player.M(ref.outer.player.n + (ref.n - ref.lastX));
					ref.outer.player.body.setTransform(new Vector2(ref.outer.player.n / 32.f, ref.outer.player.o_2
							/ 32.f), 0);
				}
			}
		}
		// While descending, a crouching, unhurt rider is pushed down at 6 only once. riderPushed
		// survives through the early return and clears only when a condition fails, so the push
		// repeats only after release.
		if (!ref.looping) {
			if (ref.outer.player.b0(ref)) {
				if (ref.outer.player.crouchHeld && !ref.outer.player.hurt) {
					if (!ref.riderPushed && ref.body.getLinearVelocity().y < 0.f) {
						ref.outer.player.body.setLinearVelocity(new Vector2(0.f, -6.f));
						ref.riderPushed = true;
					}
					return;
				}
			}
		}
		ref.riderPushed = false;
	}
}
