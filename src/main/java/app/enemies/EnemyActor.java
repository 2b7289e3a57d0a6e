/*
 * Boss-style enemy that builds its own static physics body in the constructor, with a shape picked
 * by variant, and keeps it inactive until activated. Activation swaps the level music for boss
 * music, marks the level as boss-engaged and schedules a BossAttackHandler. Each counted hit
 * lowers hitsRemaining. At zero the actor freezes, picks death animation timings by variant and
 * hands control to a LevelEndListener. Subclasses supply onDefeat and attack.
 */
package app.enemies;

import app.game.GameManager;
import app.game.hazard.PlayerBody;
import app.game.level.GameLevel;
import app.among.game.scene.SaveData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

public abstract class EnemyActor extends Enemy {

	public GameLevel screen;

	public PlayerBody player;

	public int variant;

	public boolean showsDialog;

	public int phase = 1;

	public boolean ready = false;

	public boolean grounded = false;

	public int state;

	public long animationFrames[];
	public long idleFrames[];

	public EnemyActor(float x, float y, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, int health, d.a.d.a.a.a_2 world,
					  BodyDef.BodyType bodyType, FixtureDef fixtureDef, d.a.b.c.a_2 camera,
					  int variant, PlayerBody player, GameLevel screen, boolean showsDialog) {
		super(x, y, region, vertexManager, health, world, bodyType, fixtureDef, camera);

		new Random();

		this.screen = screen;
		this.player = player;
		this.variant = variant;
		this.showsDialog = showsDialog;

		u0(0);

		if (variant == 2 || variant == 4) {
			x(1.2f);
		} else if (variant == 7 || variant == 8) {
			x(0.8f);
		}
		
		// The extents come from t and u, halved and divided by 32. For example, t = 64 gives w =
		// 1, so right = 0.6 and left = -0.6.
		float w = (t*0.5f) / 32f;
		float h = (u*0.5f) / 32f;

		// The box sits off-centre downward: with h = 1, top is 0.6 but bottom is -0.88.
		float top = 3*h/5;
		float bottom = -4.4f*h/5;
		float right = 3*w/5;
		float left = -3*w/5;
		
		// create enemy physics object
		Vector2[] shape = null;
		// Variants 1–2 widen the box by 6/5, 3–4 keep the raw extents, 5 doubles the depth below
		// centre, and 6 scales both heights by 0.9. Every other value, including 7 and 8, takes
		// the default, which is 4/5 as wide with a slightly deeper bottom. Most shapes cut the top
		// to 0.7 of its extent.
		switch(variant) {
		case 1:
		case 2:
			shape = new Vector2[]{
				new Vector2(6*right/5, bottom),
				new Vector2(6*right/5, 0.7f*top),
				new Vector2(6*left/5, 0.7f*top),
				new Vector2(6*left/5, bottom)
			};
			break;
		case 3:
		case 4:
			shape = new Vector2[]{
				new Vector2(right, bottom),
				new Vector2(right, 0.7f*top),
				new Vector2(left, 0.7f*top),
				new Vector2(left, bottom)
			};
			break;
		case 5:
			shape = new Vector2[]{
				new Vector2(right, 2*bottom),
				new Vector2(right, top),
				new Vector2(left, top),
				new Vector2(left, 2*bottom)
			};
			break;
		case 6:
			shape = new Vector2[]{
				new Vector2(right, 0.9f*bottom),
				new Vector2(right, 0.9f*top),
				new Vector2(left, 0.9f*top),
				new Vector2(left, 0.9f*bottom)
			};
			break;
		default:
			shape = new Vector2[]{
				new Vector2(4*right/5, 1.05f*bottom),
				new Vector2(4*right/5, 0.7f*top),
				new Vector2(4*left/5, 0.7f*top),
				new Vector2(4*left/5, 1.05f*bottom)
			};
		}

		// The bodyType argument is not used here; the body is always created static, and
		// createBody below is left empty.
		body = b.f.b.b_2.E(world, this, shape, 
				BodyDef.BodyType.StaticBody, fixtureDef);
		
		d.a.d.a.a.b_2 bodyData = new d.a.d.a.a.b_2(this, body, true, false);
		world.b.add(bodyData);
				
		// Tags the body with the string "enemy" and this actor, so code holding only the body can
		// reach the actor.
		body.setUserData(new SaveData("enemy", this));
		
		// The body takes no part in the simulation until onActivate enables it.
		body.setActive(false);
		body.setFixedRotation(true);
	}

	@Override
	public void a1() {
		onActivate();
	}

	public void onActivate() {

		// Only variant 6 becomes kinematic, so it can be moved by velocity without gravity acting
		// on it.
		if (variant == 6)
			body.setType(BodyDef.BodyType.KinematicBody);
		
		body.setActive(true);

		GameManager gm = GameManager.instance;

		// begin boss music

		gm.flagV = true;

		// The current track is handled before the field is replaced; doing it afterwards would act
		// on the boss track instead.
		gm.gameLevel.music.d();
		gm.gameLevel.music = gm.bossMusic;
		gm.gameLevel.music.g(0);

		// stop the music after a delay
		p0(new d.a.b.d.f.b_2(0.6f, false, new d.a.b.d.f.a_2() {

			@Override
			public void a(d.a.b.d.f.b_2 timer) {
				
				// The music is read when the timer fires, not captured now, so the call acts on
				// whatever track is current at that moment.
				d.a.a.e.a_2 music = GameManager.instance.gameLevel.music;
				
				if (music != null)
					music.e();
			}
		}));
		
		screen.bossEngaged = true;

		// activate boss event

		p0(new d.a.b.d.f.b_2(0.8f, false, new BossAttackHandler(this)));
	}

	@Override
	public void onDamage() {
		super.onDamage();

		// While ignoreTarget is set, damage still runs super.onDamage but does not count as a hit.
		if (!ignoreTarget) {
			takeHit(1);
		}

		if (hitsRemaining <= 0) {
			
			GameManager gm = GameManager.instance;
			
			if (gm.pendingSound != null)
				gm.pendingSound.e();
			
			// Each variant gets its own frame timing table. Variants 5–6 also become dynamic, so
			// gravity can move the defeated body.
			switch(variant) {
			case 1:
			case 2:
				gm.firstBossMusic.stop();
				animationFrames = new long[]{0, 0, 0, 0, 0, 150, 150, 150, 150, 2000};
				break;
			case 3:
			case 4:
				try {
					gm.secondBossMusic.stop();
				} catch(Exception e) {
					// failures while stopping the music are ignored
				}
				animationFrames = new long[]{0, 0, 0, 0, 0, 150, 150, 2000};
				break;
			case 5:
			case 6:
				body.setType(BodyDef.BodyType.DynamicBody);
				animationFrames = new long[]{0, 0, 0, 0, 0, 150, 150, 2000};
				break;
			case 7:
			case 8:
				animationFrames = new long[]{0, 0, 0, 0, 0, 0, 0, 0, 150, 150, 150, 150, 2000};
				break;
			default:
			}
			
			frozen = true;
			// Only horizontal motion is cancelled; keeping the vertical speed lets a dynamic body
			// keep falling.
			body.setLinearVelocity(0, body.getLinearVelocity().y);
			Z();
			a0();
			h(1);
			
			screen.bossEngaged = false;
			
			d0 = false;
			
			P0(animationFrames, false, new LevelEndListener(this));
		} else {
			// A surviving actor with showsDialog ignores further hits until the modifier's a
			// callback clears ignoreTarget.
			if (showsDialog) {
				ignoreTarget = true;

				o0(new d.a.c.d.i(new d.a.c.d.r(new d.a.c.d.a_2(0.1f, 1, 0),
					new d.a.c.d.a_2(0.1f, 0, 1)),
					5, new d.a.c.d.h.a_2() {

					@Override
					public void a(d.a.h.i.g modifier, Object item) {
						ignoreTarget = false;
					}

					@Override
					public void f(d.a.h.i.g modifier, Object item) { }
				}));
			}
		}
	}

	// the body is created in the constructor
	@Override
	public void createBody(d.a.d.a.a.a_2 world, FixtureDef def) {}

	public abstract void onDefeat();

	public abstract void attack();
}
