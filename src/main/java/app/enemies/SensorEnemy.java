/*
 * Enemy that, once damaged, turns all of its fixtures into sensors, becomes dynamic, and then
 * either launches with its pending hits or respawns. On activation it starts an idle animation.
 * After 0.5 s it registers a per-frame handler that calls C with a lowered o_2 and syncs the body
 * to n and o_2. When it is above the player and the player is not falling, the handler stops it.
 * After another 0.5 s, unless frozen, it runs an exit modifier that plays the exit sound. The k0
 * method re-syncs the body on every call.
 */
package app.enemies;

import app.game.GameManager;
import app.game.level.GameLevel;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class SensorEnemy extends Enemy {

	public GameLevel screen;

	public boolean stopped = false;

	public SensorEnemy(float x, float y, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, int health, d.a.d.a.a.a_2 world,
					  BodyDef.BodyType bodyType, FixtureDef fixtureDef, d.a.b.c.a_2 camera,
					  GameLevel screen) {
		super(x, y, region, vertexManager, health, world, bodyType, fixtureDef, camera);
		this.screen = screen;
	}

	@Override
	public void onDamage() {
		super.onDamage();
		
		takeHit(1);
		
		// give physics properties
		int count = body.getFixtureList().size;
		// Sensor fixtures still report contacts but no longer push against other bodies.
		for (int i = 0; i < count; i++)
			(body.getFixtureList().get(i)).setSensor(true);
		body.setType(BodyDef.BodyType.DynamicBody);
		
		// If no hits are pending, the enemy respawns instead of launching.
		if (pendingHits != 0) {
			launch(pendingHits);
		} else {
			respawn();
		}
	}

	@Override
	public void createBody(d.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
		// The radius is 0.7 of half of t; for t = 64 it is 22.4. The body is always static,
		// whatever bodyType was passed to the constructor.
		float w = t/2;
		
		body = b.f.b.b_2.u(world, n, o_2, w*3.5f/5f, 
				BodyDef.BodyType.StaticBody, fixtureDef);
		
		d.a.d.a.a.b_2 bodyData = new d.a.d.a.a.b_2(this, body, true, true);
		world.b.add(bodyData);
	}

	@Override
	public void a1() {
		onActivate();
	}

	public void onActivate() {
		
		long[] idleFrames = new long[]{
				120,120, 120, 120, 120, 120, 0
		};
		i0.a(idleFrames, -1);
		Q0(null);

		if (!frozen) {
			p0(new d.a.b.d.f.b_2(0.5f, false, new d.a.b.d.f.a_2() {
	
				@Override
				public void a(d.a.b.d.f.b_2 timer) {
					p0(new d.a.b.d.c_2() {
		
						@Override
						public void N(float delta) {
							if (!stopped)
								C(o_2 - 10);
			
							body.setTransform(n/ 32, o_2/ 32, 0);
			
							// start leaving once above the player while the player is not falling
							if (o_2 < screen.player.o_2 && screen.player.body.getLinearVelocity().y >= 0 &&
								!stopped) {
			
								// frozen is checked both when scheduling and when the timer fires,
								// so freezing during the 0.5 s delay cancels the exit.
								if (!frozen) {
									p0(new d.a.b.d.f.b_2(0.5f, false, new d.a.b.d.f.a_2() {
			
										@Override
										public void a(d.a.b.d.f.b_2 timer) {
											if (!frozen)
												o0(new d.a.c.d.k(4, n,
														n - 2000,
														new d.a.c.d.h.a_2() {
													
													@Override
													public void f(d.a.h.i.g modifier, Object item) {
														d.a.a.f.a_2 s = GameManager.instance.exitSound;
														if (s != null)
															s.f();
													}
													
													@Override
													public void a(d.a.h.i.g modifier, Object item) {
														body.setTransform(n / 32, o_2 / 32, 0);
													}
												}));
										}
									}));
								}
			
								// Set even when frozen, so the exit is scheduled at most once. The
								// handler stays registered and only keeps syncing the transform.
								stopped = true;
							}
						}
					});
				}
			}));
		}
	}

	@Override
	public void k0(float delta) {
		super.k0(delta);
		
		body.setTransform(n / 32, o_2 / 32, 0);
	}

}
