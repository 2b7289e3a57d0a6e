/*
 * Builds and drives the player's physics body and the sprite's frame and scale state for a level.
 * The constructor creates a dynamic body with a polygon fixture and a foot fixture, plus a
 * separate line body and a connector added to the physics world, then points the camera at this
 * object. Power changes go through setState and exitPowerState. Both call refitBodyFixture or
 * playAnimation, whose transform sequences lock actions and may freeze the body with freezePlayer
 * until unfreezePlayer runs. playWarp and endInvincibility share musicPaused and previousMusic to
 * swap the level's music and put it back. setInDoor calls endInvincibility first, so entering a
 * door ends that swap.
 */
package app.game.hazard;

import app.game.level.GameLevel;
import app.game.GameManager;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

public abstract class PlayerBody extends d.a.c.h.a_2 {
   public d.a.a.e.a_2 savedMusic;
   public d.a.a.e.a_2 previousMusic;
   public boolean grounded = false;
   public boolean queuedJumping = false;
   public boolean enabled = true;
   public boolean transforming = false;
   public int contactCount = 0;
   public long lastActionTime = 0L;
   public int jumpCount = 0;
   public boolean mActionLocked = false;
   public boolean musicPaused = false;
   public boolean blocked = false;
   public boolean resetFrameOnStop = false;
   public boolean musicSuppressed = false;
   public int minRunFrame = 5;
   public int maxRunFrame = 8;
   /**
    * playMoveAnim treats 11 as the walking value: any other value, while walking is false, selects
    * the run tables. The transform sequences in playAnimation set it to 0 while they run.
    */
   public int walkSpeed = 11;
   /**
    * 0 is the small form; any positive value uses bigScale and the taller body polygon, and 2 also
    * selects the frame values offset by 11. exitPowerState drops any positive value straight to 0.
    */
   public int powerState = 0;
   /**
    * The small form passes smallScaleX and smallScaleY to v0 and w0 separately, while the big form
    * passes bigScale alone to x.
    */
   public float smallScaleX = 0.75F;
   public float smallScaleY = 0.55F;
   public float bigScale = 0.9F;
   public boolean swimming = false;
   public boolean mInDoor = false;
   public boolean forceAnimRestart = false;
   public long walkFrameDuration = 60L;
   /**
    * Each small table has a zero at index 0 and eight nonzero entries at indices 1 to 8. Each big
    * table has twelve zeros and the same eight entries at indices 12 to 19, which is 11 further
    * on. That 11 is the offset used for powerState 2 elsewhere, as in b0 values 11 versus 0 and 20
    * versus 9.
    */
   public long[] walkFrameTimes = {0L, 60L, 60L, 60L, 60L, 60L, 60L, 60L, 60L};
   public long[] bigWalkFrameTimes = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 60L, 60L, 60L, 60L, 60L, 60L, 60L, 60L};
   public long runFrameDuration = 30L;
   public long[] runFrameTimes = {0L, 30L, 30L, 30L, 30L, 30L, 30L, 30L, 30L};
   public long[] bigRunFrameTimes = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 30L, 30L, 30L, 30L, 30L, 30L, 30L, 30L};
   public long swimFrameDuration = 100L;
   public long[] swimFrameTimes = {0L, 100L, 100L, 100L, 100L, 100L, 100L, 100L, 100L};
   public long[] bigSwimFrameTimes = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 100L, 100L, 100L, 100L, 100L, 100L, 100L, 100L};
   public boolean walking = false;
   public int speedLimit = 20;
   public float velocityScale = 0.0F;
   public boolean pendingReset = false;
   public Vector2 savedVelocity = new Vector2();
   /**
    * Set by freezePlayer and cleared by unfreezePlayer; the completion callbacks of playAnimation
    * check it so that a body frozen during a transform is made dynamic again.
    */
   public boolean frozen = false;
   public d.a.d.a.a.a_2 physicsWorld;
   /**
    * Kept so refitBodyFixture can rebuild the main fixture's collision filter after it destroys
    * the old fixture.
    */
   public short maskBits;
   public short categoryBits;
   public d.a.c.e.b_2 boundsRect;
   public d.a.b.c.a_2 camera;
   /**
    * refitBodyFixture destroys the fixture held here and stores its replacement, so other code
    * should read this field rather than keep its own reference.
    */
   public Fixture bodyFixture;
   public Body body;
   public Body lineBody;
   public d.a.d.a.a.b_2 physicsConnector;
   // State read and written by the level, its controls and its hazards.
   public boolean hurt = false;
   public boolean crouchHeld = false;
   public boolean jumpHeld = false;
   public boolean flashing = false;
   public boolean animLocked = false;
   public boolean respawning = false;
   public boolean knockback = false;
   public boolean active = true;
   public boolean finished = false;
   public int stepTime = 0;
   public int zIndex = 0;
   public int lives = 0;
   public int mode = 0;
   public float velocityX = 0.0F;
   public float jumpSpeed = 0.0F;
   public float swimGroundSpeed = 0.0F;
   public float swimSpeed = 0.0F;

   public PlayerBody(
      float x,
      float y,
      d.a.f.e.e_2 vertexBufferObjectManager,
      d.a.b.c.a_2 camera,
      d.a.d.a.a.a_2 physicsWorld,
      FixtureDef bodyFixtureDef,
      FixtureDef lineFixtureDef,
      FixtureDef footFixtureDef,
      short maskBits,
      short categoryBits,
      int powerState
   ) {
      super(x, y, GameManager.instance.playerSprite, vertexBufferObjectManager);
      this.physicsWorld = physicsWorld;
      this.maskBits = maskBits;
      this.categoryBits = categoryBits;
      // Stored before the scale and polygon code below, because both branch on it.
      this.powerState = powerState;
      this.u0(0.0F);
      if (powerState > 0) {
         this.x(this.bigScale);
      } else {
         this.v0(this.smallScaleX);
         this.w0(this.smallScaleY);
      }

      float width = this.t;
      float height = this.u;
      // Centered at half of t and half of u, with y lowered by 10, and sized to half of t by 0.7
      // of u; with t and u both 64 that gives center (32, 22) and size 32 by 44.8. It is then
      // passed to Y.
      this.boundsRect = new d.a.c.e.b_2(width / 2.0F, height / 2.0F - 10.0F, width * 0.5F, height * 0.7F, vertexBufferObjectManager);
      this.boundsRect.h(0.0F);
      this.Y(this.boundsRect);
      this.camera = camera;
      // The big form raises the top edge of the body polygon
      float topFactor = powerState > 0 ? 0.56F : 0.0F;
      // Divides by 32, the same divisor the setTransform calls apply to positions. With t and u
      // both 64 in the big form: halfWidth 1.2, halfHeight 0.9, top 0.504, bottom -0.882, left
      // -0.408, right 0.408. The small form differs only in a top of 0.
      float halfWidth = this.t * 0.6F / 32.0F;
      float halfHeight = this.u * 0.45F / 32.0F;
      float top = topFactor * halfHeight + 0.0F;
      float bottom = -halfHeight * 4.9F / 5.0F;
      float left = -halfWidth * 1.7F / 5.0F;
      float right = halfWidth * 1.7F / 5.0F;
      // Corners run bottom-right, top-right, top-left, bottom-left, which is counter-clockwise.
      Vector2[] vertices = new Vector2[]{
         new Vector2(right, bottom),
         new Vector2(right, top),
         new Vector2(left, top),
         new Vector2(left, bottom)
      };
      Body created = b.f.b.b_2.E(
         physicsWorld, this, vertices, BodyDef.BodyType.DynamicBody, bodyFixtureDef
      );
      // Index 0 is still the body polygon because the foot fixture is added afterwards;
      // refitBodyFixture relies on bodyFixture pointing at it.
      this.bodyFixture = created.getFixtureList().get(0);
      this.body = created;
      // String tags let other code tell apart the body, its main fixture, the foot fixture and the
      // line body.
      created.setUserData("player");
      // Fixed rotation keeps the box upright in collisions. Bullet mode turns on Box2D's
      // continuous collision checks, so a fast body does not pass through thin fixtures.
      this.body.setFixedRotation(true);
      this.body.getFixtureList().get(0).setUserData("playerBody");
      this.body.setBullet(true);
      PolygonShape footShape = new PolygonShape();
      // Half extents of 0.606 by 0.3125 give a 1.212 by 0.625 box centered 1.36 below the body
      // origin. In the 64 by 64 example that box lies wholly below the polygon's bottom of -0.882.
      footShape.setAsBox(0.606F, 0.3125F, new Vector2(0.0F, -1.36F), 0.0F);
      footFixtureDef.shape = footShape;
      this.body.createFixture(footFixtureDef).setUserData("foot");
      // createFixture copies the shape, so the shape can be disposed at once; refitBodyFixture
      // does the same.
      footShape.dispose();
      this.lineBody = b.f.b.b_2.B(
         physicsWorld, 0.0F, 0.0F, 0.0F, 2000.0F, lineFixtureDef
      );
      this.lineBody.setUserData("line");
      PlayerBody2 connector = new PlayerBody2(this, this, this.body, true, false, camera);
      this.physicsConnector = connector;
      physicsWorld.b.add(connector);
      camera.i = this;
      // jumpCount starts at 2; stopRising and the ground branch of playMoveAnim act only while it
      // is above 0.
      this.jumpCount = 2;
   }

   // Stops the body in place and remembers its velocity
   public static void freezePlayer(PlayerBody player) {
      player.frozen = true;
      // Copied into a new vector, so later changes to the body's velocity do not alter the saved
      // value.
      player.savedVelocity = new Vector2(player.body.getLinearVelocity());
      // A kinematic body ignores gravity and forces, so with zero velocity it stays put until
      // unfreezePlayer.
      player.body.setType(BodyDef.BodyType.KinematicBody);
      player.body.setLinearVelocity(0.0F, 0.0F);
   }

   // Lets the body fall again with its remembered vertical velocity
   public static void unfreezePlayer(PlayerBody player) {
      // Only the vertical part is restored; horizontal speed stays zero. With no earlier
      // freezePlayer, savedVelocity is still the zero vector.
      player.body.setLinearVelocity(0.0F, player.savedVelocity.y);
      player.body.setType(BodyDef.BodyType.DynamicBody);
      player.frozen = false;
   }

   // Replaces the main body fixture with one fitting the small or big form
   public final void refitBodyFixture(boolean small) {
      // The old fixture is destroyed before the new one is built, so until createFixture below the
      // body has only the foot fixture.
      this.body.destroyFixture(this.bodyFixture);
      float topFactor;
      // small picks the shrink sequence (animation 1) and a flat top. Otherwise it picks the grow
      // sequence (animation 0) and a top at 0.56 of halfHeight, matching the constructor's polygon
      // for each form. exitPowerState passes true and setState(1) passes false.
      if (small) {
         this.playAnimation(1);
         topFactor = 0.0F;
      } else {
         this.playAnimation(0);
         topFactor = 0.56F;
      }

      float halfWidth = this.t * 0.6F / 32.0F;
      float halfHeight = this.u * 0.45F / 32.0F;
      float top = topFactor * halfHeight + 0.0F;
      float bottom = -halfHeight * 4.9F / 5.0F;
      float left = -halfWidth * 1.7F / 5.0F;
      float right = halfWidth * 1.7F / 5.0F;
      Vector2[] vertices = new Vector2[]{
         new Vector2(right, bottom),
         new Vector2(right, top),
         new Vector2(left, top),
         new Vector2(left, bottom)
      };
      PolygonShape shape = new PolygonShape();
      shape.set(vertices);
      FixtureDef definition = new FixtureDef();
      definition.shape = shape;
      // The filter is rebuilt from the stored bits rather than from the constructor's fixture
      // definition. Friction 1, restitution 0 and a non-sensor fixture make it a solid contact
      // that does not bounce.
      Filter filter = definition.filter;
      filter.categoryBits = this.categoryBits;
      filter.maskBits = this.maskBits;
      definition.isSensor = false;
      definition.friction = 1.0F;
      definition.restitution = 0.0F;
      this.bodyFixture = this.body.createFixture(definition);
      this.bodyFixture.setUserData("playerBody");
      shape.dispose();
   }

   /**
    * Places the body beside the door and makes it kinematic, then starts a d.a.c.d.l sequence. Its
    * a callback brings the body back in line with the sprite, notifies the level and starts a 0.3
    * timer with DoorExitCallback.
    */
   public void setInDoor(d.a.c.h.d_2 door, float duration, float extraX, float extraY, float extraWidth, float extraHeight) {
      // Called first, so any music swap from playWarp is undone and musicPaused is cleared before
      // the door sequence starts.
      this.endInvincibility();
      this.mActionLocked = true;
      d.a.a.f.a_2 sound = GameManager.instance.doorSound;
      if (sound != null) {
         sound.f();
      }

      this.mInDoor = true;
      // Kinematic, so gravity does not move the body while it is placed; stopRising then clears
      // horizontal speed when jumpCount is above 0.
      this.body.setType(BodyDef.BodyType.KinematicBody);
      this.stopRising();
      float targetX;
      float baseY;
      float offsetY;
      // The small form goes 29 left of door.n and adds 37 to door.o_2 minus half of u; powered
      // forms use 31 and 16. With door.n 500, door.o_2 300 and u 64, the small result is (471,
      // 305), sent to Box2D as (14.71875, 9.53125).
      if (this.powerState < 1) {
         targetX = door.n - 29.0F;
         baseY = door.o_2 - this.u / 2.0F;
         offsetY = 37.0F;
      } else {
         targetX = door.n - 31.0F;
         baseY = door.o_2 - this.u / 2.0F;
         offsetY = 16.0F;
      }

      float targetY = baseY + offsetY;
      this.body.setTransform(targetX / 32.0F, targetY / 32.0F, 0.0F);
      this.C(targetY);
      this.M(targetX);
      this.J0(false);
      float doorY = door.o_2;
      float playerY = this.o_2;
      // The third argument is 900 minus the gap between door and player y; for example, doorY 300
      // and playerY 305 give 905.
      this.o0(new d.a.c.d.l(duration, playerY, 900.0F - (doorY - playerY), new d.a.c.d.h.a_2() {
         @Override
         public void a(d.a.h.i.g modifier, Object item) {
            // Moves the body to the sprite's current n and o_2, divided by 32, before the level is
            // told the door was entered.
            PlayerBody.this.body
               .setTransform(PlayerBody.this.n / 32.0F, PlayerBody.this.o_2 / 32.0F, 0.0F);
            GameManager.instance.gameLevel.onPlayerEnteredDoor();
            PlayerBody.this.p0(new d.a.b.d.f.b_2(0.3F, false, new DoorExitCallback(PlayerBody.this)));
         }

         @Override
         public void f(d.a.h.i.g modifier, Object item) {
            PlayerBody.this.updateIdleAnim();
         }
      }));
   }

   /**
    * When swimming, it runs O0 over 28 to 31 for powerState 2 or 24 to 27 otherwise, and only
    * while d0 is false; this happens even if the body is kinematic. Out of water it sets b0 to 20
    * or 9, but only for a dynamic body, so a frozen body or one held at a door keeps its frame.
    */
   public void updateJumpTimer() {
      if (this.swimming) {
         if (this.powerState == 2) {
            long[] frameTimes = new long[]{120L, 120L, 120L, 120L};
            if (!this.d0) {
               this.O0(frameTimes, 28, 31, true);
            }
         } else {
            long[] frameTimes = new long[]{120L, 120L, 120L, 120L};
            if (!this.d0) {
               this.O0(frameTimes, 24, 27, true);
            }
         }
      } else if (this.body.getType() == BodyDef.BodyType.DynamicBody) {
         if (this.powerState == 2) {
            this.b0 = 20;
         } else {
            this.b0 = 9;
         }
      }
   }

   /**
    * Does nothing while jumpCount is 0 or below. Otherwise it clears queuedJumping, may reset the
    * frame through R0 (11 for powerState 2, else 0), and zeroes horizontal velocity while keeping
    * vertical velocity, so a falling body keeps falling.
    */
   public void stopRising() {
      if (this.jumpCount > 0) {
         this.queuedJumping = false;
         if (this.resetFrameOnStop) {
            if (this.powerState == 2) {
               this.R0(11);
            } else {
               this.R0(0);
            }
         }

         Body playerBody = this.body;
         playerBody.setLinearVelocity(new Vector2(0.0F, playerBody.getLinearVelocity().y));
      }
   }

   /**
    * Returns 1 when a powered player has been dropped to the small form, and 0 when the player was
    * already small; from powerState 2 it goes straight to 0. The sound plays only on a real drop,
    * and refitBodyFixture(true) starts the shrink sequence.
    */
   public int exitPowerState() {
      if (this.powerState > 0) {
         d.a.a.f.a_2 sound = GameManager.instance.powerDownSound;
         if (sound != null) {
            sound.f();
         }

         this.powerState = 0;
         this.refitBodyFixture(true);
         return 1;
      } else {
         return 0;
      }
   }

   /**
    * Acts only while musicPaused, which playWarp sets. It stops the star music, clears the action
    * lock and makes previousMusic the level's music again, calling g(0) on it. playWarp's own a
    * callback then finds musicPaused false and skips its restore, so the music is not restored
    * twice.
    */
   public final void endInvincibility() {
      if (this.musicPaused) {
         GameManager manager = GameManager.instance;
         d.a.a.e.a_2 starMusic = manager.starMusic;
         if (starMusic != null) {
            starMusic.d();
         }

         this.musicPaused = false;
         this.mActionLocked = false;
         GameLevel level = manager.gameLevel;
         d.a.a.e.a_2 music = this.previousMusic;
         level.music = music;
         if (music != null) {
            music.g(0);
         }
      }
   }

   public Body getBody() {
      return this.body;
   }

   /**
    * The power-up sound plays for any state value, but only 1 and 2 change anything. State 1
    * rebuilds the fixture for the big form; state 2 only blinks frames and keeps the current
    * fixture. playAnimation(2) runs before powerState becomes 2, so its loop count of 4 or 5 comes
    * from the old state.
    */
   public void setState(int state) {
      d.a.a.f.a_2 sound = GameManager.instance.powerUpSound;
      if (sound != null) {
         sound.f();
      }

      if (state == 1) {
         this.refitBodyFixture(false);
         this.powerState = 1;
      } else if (state == 2) {
         this.playAnimation(2);
         this.powerState = 2;
      }
   }

   /**
    * Sets the rest value, 11 for powerState 2 and 0 otherwise; stopRising and PlayerStateListener
    * use the same pair.
    */
   public void resetAnimation() {
      if (this.powerState == 2) {
         this.b0 = 11;
      } else {
         this.b0 = 0;
      }
   }

   /**
    * For a dynamic body the result matches updateJumpTimer: out of water both set b0 to 20 or 9,
    * and in water this method delegates to it. A kinematic body keeps its frame here, whereas
    * updateJumpTimer's swim branch would still run.
    */
   public void updateIdleAnim() {
      if (!this.swimming) {
         if (this.body.getType() == BodyDef.BodyType.DynamicBody) {
            if (this.powerState == 2) {
               this.b0 = 20;
            } else {
               this.b0 = 9;
            }
         }
      } else if (this.body.getType() == BodyDef.BodyType.DynamicBody) {
         this.updateJumpTimer();
      }
   }

   public void setJumpCount(int count) {
      this.jumpCount = count;
   }

   /**
    * Locks actions and repeats a two-step sequence loops times; the a callback clears the lock, so
    * the lock lasts as long as the sequence.
    */
   public void playFlash(int loops) {
      this.mActionLocked = true;
      this.o0(new d.a.c.d.i(
         new d.a.c.d.r(new d.a.c.d.a_2(0.1F, 1.0F, 0.0F), new d.a.c.d.a_2(0.1F, 0.0F, 1.0F)),
         loops,
         new d.a.c.d.h.a_2() {
            @Override
            public void a(d.a.h.i.g modifier, Object item) {
               PlayerBody.this.mActionLocked = false;
            }

            @Override
            public void f(d.a.h.i.g modifier, Object item) {
            }
         }
      ));
   }

   public void playWarp(int loops) {
      GameManager manager = GameManager.instance;
      d.a.a.e.a_2 levelMusic = manager.gameLevel.music;
      // previousMusic is taken only when no warp is active; otherwise a second call during a warp
      // would save the star music as the track to return to.
      if (!this.musicPaused) {
         this.previousMusic = levelMusic;
      }
      if (levelMusic != null) {
         levelMusic.d();
      }

      GameLevel level = manager.gameLevel;
      d.a.a.e.a_2 starMusic = manager.starMusic;
      level.music = starMusic;
      if (starMusic != null) {
         starMusic.g(0);
      }

      this.mActionLocked = true;
      this.musicPaused = true;
      d.a.h.c.b.a_2 flashColor = d.a.h.c.b.a_2.n;
      this.o0(new d.a.c.d.i(
         new d.a.c.d.r(new d.a.c.d.b_2(0.15F, this.m, flashColor), new d.a.c.d.b_2(0.15F, flashColor, this.m)),
         loops,
         new d.a.c.d.h.a_2() {
            @Override
            public void a(d.a.h.i.g modifier, Object item) {
               // Checked because endInvincibility may already have restored the music and cleared
               // the flag.
               if (PlayerBody.this.musicPaused) {
                  PlayerBody.this.musicPaused = false;
                  PlayerBody.this.mActionLocked = false;
                  GameManager.instance.gameLevel.music = PlayerBody.this.previousMusic;
                  // Restarting playback is left to ResumeMusicListener after 0.6, which also
                  // checks the level's mute flag and musicSuppressed.
                  PlayerBody.this.p0(new d.a.b.d.f.b_2(0.6F, false, new ResumeMusicListener(PlayerBody.this)));
               }
            }

            @Override
            public void f(d.a.h.i.g modifier, Object item) {
               d.a.a.e.a_2 music = GameManager.instance.starMusic;
               if (music != null) {
                  music.e();
               }
            }
         }
      ));
   }

   /**
    * Also sets queuedJumping, which the playAnimation completion callbacks require before they
    * resume movement frames.
    */
   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
      this.queuedJumping = true;
   }

   /**
    * Acts only while contactCount is above 0: b0 becomes 33 for powerState 2, else 32.
    */
   public void updateHurtAnim() {
      if (this.contactCount > 0) {
         if (this.powerState == 2) {
            this.b0 = 33;
         } else {
            this.b0 = 32;
         }
      }
   }

   /**
    * With contact, a jump left and no transform running, it passes N0 a frame table. The order is
    * swim, then run when walkSpeed is not 11 and walking is false, else walk, using the big tables
    * for powerState 2. Otherwise, when swimming, it restarts O0 over 28 to 31 or 24 to 27 if d0 is
    * false or forceAnimRestart is set, and clears that flag. In the air and out of water it
    * changes nothing.
    */
   public void playMoveAnim() {
      if (this.contactCount >= 1 && this.jumpCount > 0 && !this.transforming) {
         if (this.powerState == 2) {
            if (this.swimming) {
               this.N0(this.bigSwimFrameTimes);
            } else if (this.walkSpeed != 11 && !this.walking) {
               this.N0(this.bigRunFrameTimes);
            } else {
               this.N0(this.bigWalkFrameTimes);
            }
         } else if (this.swimming) {
            this.N0(this.swimFrameTimes);
         } else if (this.walkSpeed != 11 && !this.walking) {
            this.N0(this.runFrameTimes);
         } else {
            this.N0(this.walkFrameTimes);
         }
      } else if (this.swimming) {
         if (this.powerState == 2) {
            long[] frameTimes = new long[]{120L, 120L, 120L, 120L};
            if (!this.d0 || this.forceAnimRestart) {
               this.O0(frameTimes, 28, 31, false);
               this.forceAnimRestart = false;
            }
         } else {
            long[] frameTimes = new long[]{120L, 120L, 120L, 120L};
            if (!this.d0 || this.forceAnimRestart) {
               this.O0(frameTimes, 24, 27, false);
               this.forceAnimRestart = false;
            }
         }
      }
   }

   // 0: grow to the big form, 1: shrink to the small form, 2: blink between frame sets
   public final void playAnimation(int animation) {
      // Both flags are set before branching. transforming keeps playMoveAnim off its ground tables
      // until a completion callback clears it, and the 1.0 timer at the end clears mActionLocked.
      this.transforming = true;
      this.mActionLocked = true;
      if (animation == 0) {
         this.o0(new d.a.c.d.i(
            new d.a.c.d.r(
               new d.a.c.d.q(0.06F, this.bigScale, this.smallScaleX, this.bigScale, this.smallScaleY),
               new d.a.c.d.q(0.06F, this.smallScaleX, this.bigScale, this.smallScaleY, this.bigScale)
            ),
            3,
            new d.a.c.d.h.a_2() {
               // Captured when playAnimation is called; f sets walkSpeed to 0 and a restores
               // this value.
               public int savedSpeed = PlayerBody.this.walkSpeed;

               @Override
               public void a(d.a.h.i.g modifier, Object item) {
                  if (PlayerBody.this.frozen) {
                     PlayerBody.unfreezePlayer(PlayerBody.this);
                  }

                  PlayerBody.this.walkSpeed = this.savedSpeed;
                  PlayerBody.this.transforming = false;
                  int frame = PlayerBody.this.b0;
                  // Movement frames resume only if b0 is neither 9 nor 20 and queuedJumping is
                  // set.
                  if (frame != 9 && frame != 20 && PlayerBody.this.queuedJumping) {
                     PlayerBody.this.playMoveAnim();
                  }
               }

               @Override
               public void f(d.a.h.i.g modifier, Object item) {
                  PlayerBody.this.walkSpeed = 0;
                  int frame = PlayerBody.this.b0;
                  // 9 and 20 are the values updateJumpTimer sets out of water. For those the body
                  // is frozen instead of being held on a frame, and the a callback unfreezes it.
                  if (frame != 9 && frame != 20) {
                     PlayerBody.this.R0(frame);
                  } else {
                     PlayerBody.freezePlayer(PlayerBody.this);
                  }
               }
            }
         ));
      } else if (animation == 1) {
         // Swimming with no contact skips the sequence: the scales are set directly,
         // forceAnimRestart makes playMoveAnim restart O0 even if d0 is set, and transforming is
         // cleared at once.
         if (this.swimming && this.contactCount <= 0) {
            this.v0(this.smallScaleX);
            this.w0(this.smallScaleY);
            this.forceAnimRestart = true;
            this.playMoveAnim();
            this.transforming = false;
         } else {
            this.o0(new d.a.c.d.i(
               new d.a.c.d.r(
                  new d.a.c.d.q(0.06F, this.smallScaleX, this.bigScale, this.smallScaleY, this.bigScale),
                  new d.a.c.d.q(0.06F, this.bigScale, this.smallScaleX, this.bigScale, this.smallScaleY)
               ),
               3,
               new d.a.c.d.h.a_2() {
                  public int savedSpeed = PlayerBody.this.walkSpeed;

                  @Override
                  public void a(d.a.h.i.g modifier, Object item) {
                     if (PlayerBody.this.frozen) {
                        PlayerBody.unfreezePlayer(PlayerBody.this);
                     }

                     PlayerBody.this.walkSpeed = this.savedSpeed;
                     PlayerBody.this.transforming = false;
                     int frame = PlayerBody.this.b0;
                     if (frame != 9 && frame != 20 && PlayerBody.this.queuedJumping) {
                        PlayerBody.this.playMoveAnim();
                     }
                  }

                  @Override
                  public void f(d.a.h.i.g modifier, Object item) {
                     PlayerBody.this.walkSpeed = 0;
                     // Folds big-form values into 0 to 10; for example, b0 14 becomes 3 and 20
                     // becomes 9, so only 9 leads to freezePlayer here.
                     int frame = PlayerBody.this.b0 % 11;
                     PlayerBody.this.b0 = frame;
                     if (frame != 9 && frame != 20) {
                        PlayerBody.this.R0(frame);
                     } else {
                        PlayerBody.freezePlayer(PlayerBody.this);
                     }
                  }
               }
            ));
         }
      } else if (animation == 2) {
         // 4 loops when powerState is already 2, else 5; setState shows which state is current at
         // the call.
         int loops = this.powerState == 2 ? 4 : 5;
         this.o0(new d.a.c.d.i(
            new d.a.c.d.c_2(0.1F, new d.a.c.d.h.a_2() {
               @Override
               public void a(d.a.h.i.g modifier, Object item) {
               }

               // For example, 3 becomes 14 and 14 becomes 3, while 9 and 20 swap with each other.
               @Override
               public void f(d.a.h.i.g modifier, Object item) {
                  // Switch between the small and big halves of the frame set
                  PlayerBody.this.b0 = (PlayerBody.this.b0 + 11) % 22;
               }
            }),
            loops,
            new d.a.c.d.h.a_2() {
               public int savedSpeed = PlayerBody.this.walkSpeed;

               @Override
               public void a(d.a.h.i.g modifier, Object item) {
                  if (PlayerBody.this.frozen) {
                     PlayerBody.unfreezePlayer(PlayerBody.this);
                  }

                  PlayerBody.this.walkSpeed = this.savedSpeed;
                  PlayerBody.this.transforming = false;
                  int frame = PlayerBody.this.b0;
                  // Same ending as the other two branches: unfreeze if needed, restore
                  // walkSpeed, then resume movement frames only when queuedJumping is set.
                  if (frame != 9 && frame != 20 && PlayerBody.this.queuedJumping) {
                     PlayerBody.this.playMoveAnim();
                  }
               }

               @Override
               public void f(d.a.h.i.g modifier, Object item) {
                  PlayerBody.this.walkSpeed = 0;
                  int frame = PlayerBody.this.b0;
                  if (frame != 9 && frame != 20) {
                     PlayerBody.this.R0(frame);
                  } else {
                     PlayerBody.freezePlayer(PlayerBody.this);
                  }
               }
            }
         ));
      }

      // Runs for every animation value, including the swim shortcut, so mActionLocked is cleared
      // 1.0 after the call however the sequence ends.
      this.p0(new d.a.b.d.f.b_2(1.0F, false, new d.a.b.d.f.a_2() {
         @Override
         public void a(d.a.b.d.f.b_2 timerHandler) {
            PlayerBody.this.mActionLocked = false;
         }
      }));
   }

   /**
    * Moves the line body horizontally to camera.o divided by 32 and keeps its own y, so it follows
    * the camera only along x.
    */
   public void syncLineBody() {
      Body line = this.lineBody;
      line.setTransform(
         new Vector2(this.camera.o / 32.0F, line.getWorldCenter().y), 0.0F
      );
   }

   // The line body walls off the left edge of the view; it only blocks while the player faces left.
   public void setLineActive(boolean active) {
      this.lineBody.setActive(active);
   }

   // Called after a pick-up has changed the power state; the player keeps its current pose.
   public void landOnPlatform() {
   }

   // Where a respawn puts the body (startX, startY) and the view (x, y); read by BodyActivator.
   public static class RespawnListener {
      public final PlayerBody player;
      public final float startX;
      public final float startY;
      public final float x;
      public final float y;

      public RespawnListener(PlayerBody player, float startX, float startY, float x, float y) {
         this.player = player;
         this.startX = startX;
         this.startY = startY;
         this.x = x;
         this.y = y;
      }
   }
}
