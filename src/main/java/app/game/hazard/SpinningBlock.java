/*
 * Builds a rotating hazard of four segments around a fixed center: this object as segment 0, plus
 * three FollowerPlatform segments placed sideLength above, right of and below the start point,
 * each with its own body and a line to the center. On the first k0 call with hazards enabled and n
 * - camera.o() in range, each body gets the configured type and a starting velocity, and
 * segmentPhase[i] becomes 2 * i. From then on, k0 redraws the lines and waits for each segment to
 * pass the next of eight waypoints on a ring, snapping it there and steering it to the following
 * one.
 */
package app.game.hazard;

import app.game.GameManager;
import app.game.level.GameLevel;
import app.game.level.GameLevel.SpinnerHost;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class SpinningBlock extends d.a.c.h.a_2 {
   
	/**
	 * Index 0 of segmentLines, segments and segmentBodies is this object and centerBody; indices 1
	 * to 3 are the followers above, right of and below the start point.
	 */
	public d.a.c.e.a_2[] segmentLines = new d.a.c.e.a_2[4];

	public d.a.c.h.e_2[] segments = new d.a.c.h.e_2[4];
	public Body[] segmentBodies = new Body[4];
	public d.a.b.c.a_2 camera;
	public Body centerBody;
	/**
	 * Radius in pixels of the waypoint ring: axis waypoints sit at this distance, and diagonal
	 * ones at two thirds of it on each axis.
	 */
	public float sideLength = 200.f;
	public float spinSpeed = 7.f;
	public boolean spinning, activated;
	public int[] segmentPhase = new int[4];
	public BodyDef.BodyType bodyType;
	public PlayerBody owner;
	public float centerX, centerY;
	
	public SpinningBlock(float startX, float startY, d.a.f.c.j.c_2 region,
			d.a.f.e.e_2 vertexManager, d.a.d.a.a.a_2 world, BodyDef.BodyType bodyType,
			FixtureDef fixtureDef, d.a.b.c.a_2 camera, PlayerBody owner,
			float movementSpeed, GameLevel level, int levelLoc) {
		super(startX, startY, region, vertexManager);
		this.camera = camera;
		this.bodyType = bodyType;
		activated = false;
		spinning = false;
		d0 = false;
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
		
		// M gets n minus 200, the default of sideLength rather than the field, while centerX and
		// centerY come from the arguments, not from n.
		M(n - 200.f);
		x(0.8f);
		
		centerX = startX;
		centerY = startY;
		
		// All four bodies start static; only centerBody switches to bodyType here, and the
		// followers switch when k0 activates.
		centerBody = b.f.b.b_2.s(world, this, BodyDef.BodyType.StaticBody, fixtureDef);
		world.b.add(new d.a.d.a.a.b_2(this, centerBody, true, false));
		
		float segmentX[] = new float[3];
		float segmentY[] = new float[3];
		
		segmentX[0] = 0;
		segmentX[1] = sideLength;
		segmentX[2] = 0;
		
		segmentY[0] = sideLength;
		segmentY[1] = 0;
		segmentY[2] = -sideLength;
		
		segmentBodies[0] = centerBody;
		segments[0] = this;
		
		// Followers take the same b0 rule as this object: 3 under reducedHits, 4 for multiples of
		// 10, otherwise levelLoc / 20, unchanged when levelLoc is not positive.
		for (int i = 0; i < 3; ++i) {
			FollowerPlatform newSegment = new FollowerPlatform(this, startX + segmentX[i], startY + segmentY[i],
					region, vertexManager, owner);
			newSegment.d_5 = true;
			newSegment.x(0.8f);
			segments[i + 1] = newSegment;

			Body newSegmentBody = b.f.b.b_2.s(world, newSegment, BodyDef.BodyType.StaticBody, fixtureDef);
			world.b.add(new d.a.d.a.a.b_2(newSegment, newSegmentBody, true, false));
			newSegmentBody.setUserData("ground");
			segmentBodies[i + 1] = newSegmentBody;
			
			if (levelLoc > 0) {
				if (GameManager.instance.gameLevel.reducedHits) {
					newSegment.b0 = 3;
				}
				else if (levelLoc % 10 == 0) {
					newSegment.b0 = 4;
				}else {
					newSegment.b0 = levelLoc / 20;
				}
			}
		}
		d.a.c.a_2 newRotationPoint = new d.a.c.h.d_2(startX, startY, GameManager.instance.rotationPointTexture, vertexManager);
		newRotationPoint.o0(new d.a.c.d.i(new d.a.c.d.p(0.05f, 3.f)));
		d_5 = true;
		centerBody.setUserData("ground");
		
		this.owner = owner;
		
		centerBody.setType(bodyType);
		
		// Each line runs from a segment to the start point; segment 0 adds only its line to
		// level.Y, while followers add both the line and themselves.
		for (int i = 0; i < 4; ++i) {
			d.a.c.e.a_2 line = new d.a.c.e.a_2(segments[i].n, segments[i].o_2,
					startX, startY, 5.f, vertexManager);
		
			line.r0(d.a.h.c.b.a_2.h);
			level.Y(line);
			
			if (i != 0) {
				level.Y(segments[i]);
			}
			
			segmentLines[i] = line;
		}
		
		level.Y(newRotationPoint);
	}

	@Override
	public void k0(float dt) {
		super.k0(dt);
		// Runs at most once, since activated stays true. It starts when hazards are enabled and n
		// - camera.o() lies between -600 and 704.
		if (!activated) {
			//Activate spinning
			if (GameManager.instance.gameLevel.hazardsEnabled && n - camera.o() < 704.f &&
					n - camera.o() > -600.f) {
				activated = true;
				
				float dx[] = new float[4];
				float dy[] = new float[4];

				// With spinSpeed 7 the starting velocities are about (2.33, 4.67), (4.67, -2.33),
				// (-2.33, -4.67) and (-4.67, 2.33), each along the leg for the phase set below;
				// follower 1 at (0, +sideLength) heads for the (+2/3, +2/3) waypoint.
				dx[0] = spinSpeed * 0.33333334f;
				dy[0] = spinSpeed * 0.6666667f;
				
                dx[1] = spinSpeed * 0.6666667f;
                dy[1] = spinSpeed * -0.33333334f;
                
                dx[2] = spinSpeed * -0.33333334f;
                dy[2] = spinSpeed * -0.6666667f;
                
                dx[3] = spinSpeed * -0.6666667f;
                dy[3] = spinSpeed * 0.33333334f;
				
				for (int i = 0; i < 4; ++i) {
					if (GameManager.instance.gameLevel.reducedHits) {
						segments[i].b0 = 3;
					}
					segmentBodies[i].setType(bodyType);
					segmentBodies[i].setLinearVelocity(dx[i], dy[i]);
					
					segmentPhase[i] = i * 2;
				}
				spinning = true;
			}
		}
		
		//Carry the player along while standing on top
		SpinnerHost ref = (SpinnerHost) this;
		if (ref.outer.player.b0(ref)) {
			if (!ref.outer.player.queuedJumping) {
				if (c.b.a.a.a_2.a(ref.u, 2.f,
								ref.outer.player.o_2
										- ref.outer.player.u
										/ 2.f, 5.f) > ref.o_2
				&& !ref.outer.player.hurt) {
					// Shifts the player by ref.n - ref.lastX, then copies the result into the body at
					// 32 pixels per unit so the physics body agrees.
					ref.outer.player.M(ref.outer.player.n + (ref.n - ref.lastX));
					ref.outer.player.body.setTransform(new Vector2(ref.outer.player.n / 32.f, ref.outer.player.o_2
							/ 32.f), 0);
				}
			}
		}
		
		//Handle movement changes
		if (spinning) {
			for (int i = 0; i < 4; i++) {
				d.a.c.e.a_2 line = segmentLines[i];
				d.a.c.h.e_2 segment = segments[i];
				// Every frame the lines are redrawn from each segment's current position.
				line.Y = centerY;
				line.X = centerX;
				line.n = segment.n;
				line.o_2 = segment.o_2;
				line.K = true;
				line.L = true;
				line.E0();

				//Segment is above the center to the right
				if (segments[i].o_2 > centerY + sideLength && segments[i].n > centerX &&
						segmentPhase[i] == 1) {
					segmentBodies[i].setTransform(centerX / 32.f,
							(centerY + sideLength) / 32.f, 0);
					// Each new velocity is the offset to the next waypoint scaled by spinSpeed /
					// sideLength: (+2/3, -1/3) times 200 is the step from (0, +200) to (+133,
					// +133). Every leg has the same length and speed, so each takes the same time.
					segmentBodies[i].setLinearVelocity(spinSpeed * 0.6666667f, spinSpeed * -0.33333334f);
					// A crouching, unhurt owner standing on this segment takes the segment's new
					// vertical speed; the phase 5 and phase 6 branches skip this.
					if (owner.b0(segments[i])) {
						if (owner.crouchHeld && !owner.hurt) {
							owner.body.setLinearVelocity(new Vector2
									(owner.body.getLinearVelocity().x, spinSpeed * -0.33333334f));
						}
					}
					segmentPhase[i] = 2;
				}
				//Segment is to the right of the center below
				else if (segments[i].o_2 < centerY && segments[i].n > centerX + sideLength &&
						segmentPhase[i] == 3) {
					segmentBodies[i].setTransform((centerX + sideLength) / 32.f,
							(centerY) / 32.f, 0);
					segmentBodies[i].setLinearVelocity(spinSpeed * -0.33333334f, spinSpeed * -0.6666667f);
					if (owner.b0(segments[i])) {
						if (owner.crouchHeld && !owner.hurt) {
							owner.body.setLinearVelocity(new Vector2
									(owner.body.getLinearVelocity().x, spinSpeed * -0.6666667f));
						}
					}
					segmentPhase[i] = 4;
				}
				//Segment is below the center to the left
				else if (segments[i].o_2 < centerY - sideLength && segments[i].n < centerX &&
						segmentPhase[i] == 5) {
					segmentBodies[i].setTransform(centerX / 32.f,
							(centerY - sideLength) / 32.f, 0);
					segmentBodies[i].setLinearVelocity(spinSpeed * -0.6666667f, spinSpeed * 0.33333334f);
					segmentPhase[i] = 6;
				}
				//Segment is to the left of the center above
				else if (segments[i].o_2 > centerY && segments[i].n < centerX - sideLength &&
						segmentPhase[i] == 7) {
					segmentBodies[i].setTransform((centerX - sideLength) / 32.f,
							(centerY) / 32.f, 0);
					segmentBodies[i].setLinearVelocity(spinSpeed * 0.33333334f, spinSpeed * 0.6666667f);
					segmentPhase[i] = 0;
				}
				//Segment is left, above center
				else if (segments[i].o_2 > centerY + sideLength * 0.6666667f && segments[i].n > centerX - sideLength * 0.6666667f &&
						segmentPhase[i] == 0) {
					segmentBodies[i].setTransform((centerX - sideLength * 0.6666667f) / 32.f,
							(centerY + sideLength * 0.6666667f) / 32.f, 0);
					segmentBodies[i].setLinearVelocity(spinSpeed * 0.6666667f, spinSpeed * 0.33333334f);
					if (owner.b0(segments[i])) {
						if (owner.crouchHeld && !owner.hurt) {
							owner.body.setLinearVelocity(new Vector2
									(owner.body.getLinearVelocity().x, spinSpeed * 0.33333334f));
						}
					}
					segmentPhase[i] = 1;
				}
				//Segment is right, above center
				else if (segments[i].o_2 < centerY + sideLength * 0.6666667f && segments[i].n > centerX + sideLength * 0.6666667f &&
						segmentPhase[i] == 2) {
					segmentBodies[i].setTransform((centerX + sideLength * 0.6666667f) / 32.f,
							(centerY + sideLength * 0.6666667f) / 32.f, 0);
					segmentBodies[i].setLinearVelocity(spinSpeed * 0.33333334f, spinSpeed * -0.6666667f);
					if (owner.b0(segments[i])) {
						if (owner.crouchHeld && !owner.hurt) {
							owner.body.setLinearVelocity(new Vector2
									(owner.body.getLinearVelocity().x, spinSpeed * -0.6666667f));
						}
					}
					segmentPhase[i] = 3;
				}
				//Segment is left, below center
				else if (segments[i].o_2 > centerY - sideLength * 0.6666667f && segments[i].n < centerX - sideLength * 0.6666667f &&
						segmentPhase[i] == 6) {
					segmentBodies[i].setTransform((centerX - sideLength * 0.6666667f) / 32.f,
							(centerY - sideLength * 0.6666667f) / 32.f, 0);
					segmentBodies[i].setLinearVelocity(spinSpeed * -0.33333334f, spinSpeed * 0.6666667f);
					segmentPhase[i] = 7;
				}
				//Segment is right, below center
				else if (segments[i].o_2 < centerY - sideLength * 0.6666667f && segments[i].n < centerX + sideLength * 0.6666667f &&
						segmentPhase[i] == 4) {
					segmentBodies[i].setTransform((centerX + sideLength * 0.6666667f) / 32.f,
							(centerY - sideLength * 0.6666667f) / 32.f, 0);
					segmentBodies[i].setLinearVelocity(spinSpeed * -0.6666667f, spinSpeed * -0.33333334f);
					if (owner.b0(segments[i])) {
						if (owner.crouchHeld && !owner.hurt) {
							owner.body.setLinearVelocity(new Vector2
									(owner.body.getLinearVelocity().x, spinSpeed * -0.33333334f));
						}
					}
					segmentPhase[i] = 5;
				}
			}
		}
	}}
