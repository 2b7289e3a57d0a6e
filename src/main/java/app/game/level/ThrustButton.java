/*
 * Touch pad split into two halves for a GameLevel. Codes 0 and 2 on the left half set the thrust
 * positions to 0 and 1, may launch a fireball when powerState is 2, and after 0.7 set walkSpeed to
 * 18 if still holding. On the right half they set the positions to 1 and 0 and queue a 3.5 timer
 * that sets walkSpeed back to 11, plus a 0.01 timer created with the true flag that holds upward
 * speed to jumpSpeed, and then either a swim stroke with a bubble or a grounded launch. Code 1
 * resets state, both positions and canLaunch. holding is shared between the touch branches and the
 * delayed callbacks.
 */
package app.game.level;

import app.game.hazard.PlayerStateListener;
import app.game.hazard.FadeCallback;
import app.game.GameManager;
import com.badlogic.gdx.math.Vector2;

public class ThrustButton extends d.a.c.e.b_2 {
    public final GameLevel level;
    /**
     * 0 when released, 1 after a left-half touch, 2 after a right-half touch; each half acts only
     * when state is not already its own value, so moves within one half repeat nothing.
     */
    public int state = 0;
    /**
     * Set on left-half touches and cleared on right-half touches and on release; the delayed
     * callbacks read it to decide whether to apply their walkSpeed change.
     */
    public boolean holding = false;
    /**
     * Cleared on the first left-half entry with powerState 2, whether or not a free fireball
     * exists, and set again only on code 1, so at most one launch happens per touch.
     */
    public boolean canLaunch = true;

    public ThrustButton(
            GameLevel level, float _x, float _y, float _width,
            float _height, d.a.f.e.e_2 _vbo
    ) {
        super(_x, _y, _width, _height, _vbo);

        this.level = level;
    }

    @Override
    public boolean q(d.a.e.a.a_2 _event, float _x, float _y) {
        switch (_event.d) {
            case 0:
            case 2: {
                // With t of 200, x below 100 takes the left branch and x of 100 or more takes the
                // right.
                if (_x < this.t / 2) {
                    if (this.state == 2 || this.state == 0) {
                        level.leftThrust.position = 0;
                        level.rightThrust.position = 1;
                        a0();
                        this.state = 1;
                        this.holding = true;

                        //activate player animation
                        p0(
                                new d.a.b.d.f.b_2(
                                        0.7f, false,
                                        new d.a.b.d.f.a_2() {
                                            @Override
                                            public void a(d.a.b.d.f.b_2 _timedAction) {
                                                // Runs 0.7 after the left touch and acts only if no
                                                // right touch or release has cleared holding in
                                                // between; a walkSpeed of 0 stays 0.
                                                if (holding) {
                                                    if (!level.player.swimming) {
                                                        if (level.player.walkSpeed != 0) {
                                                            level.player.walkSpeed = 18;
                                                        }

                                                        // playMoveAnim runs only while queuedJumping is
                                                        // still set; the fireball code below clears it when
                                                        // it sets a throw pose.
                                                        if (level.player.queuedJumping) {
                                                            level.player.playMoveAnim();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                )
                        );

                        if (level.player.powerState == 2) {
                            if (canLaunch) {
                                canLaunch = false;

                                int index;
                                // Picks the first fireball whose body is inactive; if every body
                                // is active, index ends at size and nothing launches.
                                for (index = 0; index < level.fireballs.size(); ++index) {
                                    if (!level.fireballs.get(index).body.isActive()) {
                                        break;
                                    }
                                }

                                if (index < level.fireballs.size()) {
                                    // The current pose is saved so PlayerStateListener can
                                    // put it back after 0.16.
                                    int pose = level.player.b0;
                                    // The throw pose is set only when not swimming or when
                                    // contactCount is exactly 1.
                                    if (!level.player.swimming || level.player.contactCount == 1) {
                                        level.player.queuedJumping = false;

                                        if (level.player.powerState == 2) {
                                            level.player.b0 = 21;
                                        } else {
                                            level.player.b0 = 10;
                                        }

                                        // PlayerStateListener receives the saved pose and is run
                                        // by the player's own 0.16 timer.
                                        level.player.p0(
                                                new d.a.b.d.f.b_2(0.16f, false, new PlayerStateListener(
                                                        level.player, pose
                                                ))
                                        );
                                    }

                                    if (level.manager.tapSound != null) {
                                        level.manager.tapSound.f();
                                    }

                                    level.fireballs.get(index).active = true;
                                    level.fireballs.get(index).body.setActive(true);

                                    // dir is 25 with J0(false) by default, and becomes -25 with
                                    // J0(true) when player.Z is true.
                                    level.fireballs.get(index).x(0.8f);
                                    float dir = 25f;
                                    level.fireballs.get(index).J0(false);
                                    if( level.player.Z ){
                                        dir = -25f;
                                        level.fireballs.get(index).J0( true );
                                    }

                                    // n plus dir and o_2 are divided by 32 to place the body.
                                    // Example: n 320, o_2 160 and dir 25 put it at (10.78125, 5).
                                    level.fireballs.get(index).body.setTransform(
                                            ( level.player.n + dir ) / 32f,
                                            level.player.o_2 / 32f, 0
                                    );
                                    level.fireballs.get(index).c_4 = true;
                                    level.fireballs.get(index).speed = dir;
                                    level.fireballs.get(index).d0 = false;
                                    level.fireballs.get(index).b0 = 0;

                                    // speed and the linear velocity both take dir, so the fireball
                                    // moves at 25 or -25 along x with no vertical speed.
                                    level.fireballs.get(index).body.setLinearVelocity(dir, 0);
                                }
                            }
                        }
                    }
                } else {
                    // The right half is ignored entirely while player.animLocked is set.
                    if (this.state == 1 || this.state == 0) {
                        if (!level.player.animLocked) {
                            level.leftThrust.position = 1;
                            level.rightThrust.position = 0;
                            this.state = 2;
                            this.holding = false;

                            // Runs 3.5 after the right touch; if no left touch has set holding
                            // since, walkSpeed returns to 11 when it is nonzero, and holding is
                            // set so that a later identical timer does nothing.
                            p0(
                                    new d.a.b.d.f.b_2(
                                            3.5f, false,
                                            new d.a.b.d.f.a_2() {
                                                @Override
                                                public void a(d.a.b.d.f.b_2 _timedAction) {
                                                    if (!holding) {
                                                        if (level.player.walkSpeed != 0) {
                                                            level.player.walkSpeed = 11;
                                                        }

                                                        if (level.player.queuedJumping) {
                                                            level.player.playMoveAnim();
                                                        }

                                                        holding = true;
                                                    }
                                                }
                                            }
                                    )
                            );

                            p0(
                                    new d.a.b.d.f.b_2(0.01f, true, new d.a.b.d.f.a_2() {
                                @Override
                                public void a(d.a.b.d.f.b_2 _timedAction) {
                                    // Skipped while swimming, animLocked or frozen. It acts only
                                    // after a launch has set flashing and while o_2 minus
                                    // velocityX is under 163; with a launch at o_2 200 it applies
                                    // while o_2 is below 363.
                                    if( !level.player.swimming && !level.player.animLocked && !level.player.frozen) {
                                        if ( level.player.flashing ) {
                                            if (level.player.o_2 - level.player.velocityX < 163) {
                                                // When component b exceeds 3, it is replaced by
                                                // jumpSpeed; component a is kept.
                                                if (level.player.body.getLinearVelocity().y > 3f) {
                                                    level.player.body.setLinearVelocity( new Vector2( level.player.body.getLinearVelocity().x, level.player.jumpSpeed ) );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            )
                            );

                            // Swim stroke: the bubble spawns a third of the player's t to one
                            // side, chosen by Z, at o_2 plus u. A 2 modifier takes it from o_2 to
                            // o_2 plus 600 and ends in FadeCallback.
                            if (level.player.swimming) {
                                d.a.c.h.d_2 bubble = new d.a.c.h.d_2(
                                        level.player.n +
                                                ((level.player.Z ?
                                                        -(level.player.t / 3f) : (level.player.t / 3f))),
                                        level.player.o_2 + level.player.u,
                                        GameManager.instance.swimBubbleTexture,
                                        GameManager.instance.vertexManager
                                );

                                bubble.d_5 = true;

                                bubble.o0(
                                        new d.a.c.d.l(2f, level.player.o_2, level.player.o_2 + 600f,
                                                new FadeCallback(level.player, bubble))
                                );

                                bubble.x(0.9f);

                                GameManager.instance.gameLevel.Y(bubble);

                                // The stroke keeps the x velocity and sets y to 17 whatever the
                                // contact count, then updateJumpTimer runs.
                                level.player.body.setLinearVelocity(
                                        new Vector2( level.player.body.getLinearVelocity().x, 17 )
                                );
                                level.player.updateJumpTimer();

                                if( GameManager.instance.confirmSound != null ){
                                    GameManager.instance.confirmSound.f();
                                }
                            } else {
                                // With no contacts after a launch (stepTime above 0), flashing is
                                // cleared, so the 0.01 check stops acting.
                                if (level.player.contactCount < 1 && level.player.stepTime > 0) {
                                    level.player.flashing = false;
                                } else {
                                    // A launch needs stepTime 0, contactCount above 0 and jumpCount
                                    // above 0.
                                    if (level.player.stepTime == 0) {
                                        if (level.player.contactCount > 0) {
                                            if (level.player.jumpCount > 0) {
                                                // velocityX keeps the launch o_2 that the 0.01 check
                                                // measures from, and stepTime going from 0 to 1
                                                // blocks another launch while it stays above 0.
                                                level.player.velocityX = level.player.o_2;
                                                level.player.grounded = true;

                                                level.player.body.setLinearVelocity(
                                                        new Vector2(
                                                                level.player.body.getLinearVelocity().x,
                                                                level.player.jumpSpeed
                                                        )
                                                );

                                                level.player.stepTime += 1;

                                                level.player.flashing = true;

                                                if (GameManager.instance.launchSound != null) {
                                                    GameManager.instance.launchSound.f();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break;
            // Release resets state, both positions and canLaunch, clears holding and queues the
            // same 3.5 restore as the right half.
            case 1: {
                this.canLaunch = true;
                this.state = 0;

                level.leftThrust.position = 0;
                level.rightThrust.position = 0;
                a0();

                this.holding = false;

                p0(new d.a.b.d.f.b_2(3.5f, false, new d.a.b.d.f.a_2() {
                    @Override
                    public void a(d.a.b.d.f.b_2 _timedAction) {
                        if( !holding ){
                            if( level.player.walkSpeed != 0 ){
                                level.player.walkSpeed = 11;
                            }

                            if( level.player.queuedJumping ){
                                level.player.playMoveAnim();
                            }

                            holding = true;
                        }
                    }
                }));
            }
            break;
        }

        return true;
    }
}
