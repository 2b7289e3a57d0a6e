package app.game.level;

import app.game.hazard.PlayerStateListener;
import app.game.hazard.FadeCallback;
import app.game.GameManager;
import com.badlogic.gdx.math.Vector2;

/**
 * Two-half thrust control. The left half may launch a bonus item; the right half applies a jump or
 * ladder boost.
 */
public class ThrustButton extends d.a.c.e.b_2 {
    public final GameLevel game;
    public int state = 0;
    /**
     * Read by the timed actions when they fire, not when they are scheduled. The 3.5 action sets
     * it back to true so its body runs once.
     */
    public boolean holding = false;
    /**
     * Allows one launch per touch. It is cleared on launch and restored only by code 1.
     */
    public boolean canLaunch = true;

    public ThrustButton(
            GameLevel _level, float _x, float _y, float _width,
            float _height, d.a.f.e.e_2 _vbo
    ) {
        super(_x, _y, _width, _height, _vbo);

        this.game = _level;
    }

    @Override
    public boolean q(d.a.e.a.a_2 _event, float _x, float _y) {
        switch (_event.d) {
            case 0:
            case 2: {
                if (_x < this.t / 2) {
                    // Acts only when entering the left half from neutral or from the right half.
                    if (this.state == 2 || this.state == 0) {
                        game.leftThrust.position = 0;
                        game.rightThrust.position = 1;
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
                                                // Checked at firing time: if the finger has moved
                                                // right or lifted by then, holding is false and
                                                // nothing changes.
                                                if (holding) {
                                                    if (!game.player.swimming) {
                                                        // An animation value of 0 is left as it is.
                                                        if (game.player.frameStride != 0) {
                                                            game.player.frameStride = 18;
                                                        }

                                                        if (game.player.queuedJumping) {
                                                            game.player.playMoveAnim();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                )
                        );

                        if (game.player.powerState == 2) {
                            if (canLaunch) {
                                canLaunch = false;

                                // Finds the first item whose body is inactive. If all are active,
                                // index ends equal to size and nothing launches.
                                int index;
                                for (index = 0; index < game.bonusItems.size(); ++index) {
                                    if (!game.bonusItems.get(index).body.isActive()) {
                                        break;
                                    }
                                }

                                if (index < game.bonusItems.size()) {
                                    // The current pose is saved so PlayerStateListener can
                                    // put it back after 0.16.
                                    int pose = game.player.b0;
                                    if (!game.player.swimming || game.player.contactCount == 1) {
                                        game.player.queuedJumping = false;

                                        if (game.player.powerState == 2) {
                                            game.player.b0 = 21;
                                        } else {
                                            game.player.b0 = 10;
                                        }

                                        game.player.p0(
                                                new d.a.b.d.f.b_2(0.16f, false, new PlayerStateListener(
                                                        game.player, pose
                                                ))
                                        );
                                    }

                                    if (game.manager.tapSound != null) {
                                        game.manager.tapSound.f();
                                    }

                                    game.bonusItems.get(index).active = true;
                                    game.bonusItems.get(index).body.setActive(true);

                                    game.bonusItems.get(index).x(0.8f);
                                    // dir is 25, or -25 when the player is flipped. It serves both
                                    // as the offset and as the velocity.
                                    float dir = 25f;
                                    game.bonusItems.get(index).J0(false);
                                    if( game.player.Z ){
                                        dir = -25f;
                                        game.bonusItems.get(index).J0( true );
                                    }

                                    // Positions are divided by 32 for the body, e.g. n = 320 and
                                    // dir = 25 gives 345 / 32 ≈ 10.78.
                                    game.bonusItems.get(index).body.setTransform(
                                            ( game.player.n + dir ) / 32f,
                                            game.player.o_2 / 32f, 0
                                    );
                                    game.bonusItems.get(index).c_4 = true;
                                    game.bonusItems.get(index).speed = dir;
                                    game.bonusItems.get(index).d0 = false;
                                    game.bonusItems.get(index).b0 = 0;

                                    // The velocity uses dir unscaled, unlike the position above.
                                    game.bonusItems.get(index).body.setLinearVelocity(dir, 0);
                                }
                            }
                        }
                    }
                } else {
                    if (this.state == 1 || this.state == 0) {
                        // While animLocked is set, the right half is ignored entirely, including
                        // the state change.
                        if (!game.player.animLocked) {
                            game.leftThrust.position = 1;
                            game.rightThrust.position = 0;
                            this.state = 2;
                            this.holding = false;

                            p0(
                                    new d.a.b.d.f.b_2(
                                            3.5f, false,
                                            new d.a.b.d.f.a_2() {
                                                @Override
                                                public void a(d.a.b.d.f.b_2 _timedAction) {
                                                    if (!holding) {
                                                        if (game.player.frameStride != 0) {
                                                            game.player.frameStride = 11;
                                                        }

                                                        if (game.player.queuedJumping) {
                                                            game.player.playMoveAnim();
                                                        }

                                                        holding = true;
                                                    }
                                                }
                                            }
                                    )
                            );

                            // Every entry to the right half schedules another of these actions.
                            p0(
                                    new d.a.b.d.f.b_2(0.01f, true, new d.a.b.d.f.a_2() {
                                @Override
                                public void a(d.a.b.d.f.b_2 _timedAction) {
                                    // After a launch, velocityX holds o_2 from that moment, so
                                    // this clamps only within 163 of it. For example, a launch at
                                    // 200 is clamped while o_2 stays below 363.
                                    if( !game.player.swimming && !game.player.animLocked && !game.player.frozen) {
                                        if ( game.player.flashing ) {
                                            if (game.player.o_2 - game.player.velocityX < 163) {
                                                // When component b exceeds 3, it is replaced by
                                                // frameLimit; component a is kept.
                                                if (game.player.body.getLinearVelocity().y > 3f) {
                                                    game.player.body.setLinearVelocity( new Vector2( game.player.body.getLinearVelocity().x, game.player.frameLimit ) );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            )
                            );

                            // On a ladder, an effect sprite appears offset by a third of player.t
                            // toward the facing side and rises 600 above o_2 over 2.
                            if (game.player.swimming) {
                                d.a.c.h.d_2 bubble = new d.a.c.h.d_2(
                                        game.player.n +
                                                ((game.player.Z ?
                                                        -(game.player.t / 3f) : (game.player.t / 3f))),
                                        game.player.o_2 + game.player.u,
                                        GameManager.instance.swimBubbleTexture,
                                        GameManager.instance.stage
                                );

                                bubble.d_5 = true;

                                bubble.o0(
                                        new d.a.c.d.l(2f, game.player.o_2, game.player.o_2 + 600f,
                                                new FadeCallback(game.player, bubble))
                                );

                                bubble.x(0.9f);

                                GameManager.instance.inputHandler.Y(bubble);

                                // Component a is kept and the other is set to 17.
                                game.player.body.setLinearVelocity(
                                        new Vector2( game.player.body.getLinearVelocity().x, 17 )
                                );
                                game.player.updateJumpTimer();

                                if( GameManager.instance.confirmSound != null ){
                                    GameManager.instance.confirmSound.f();
                                }
                            } else {
                                // In the air with stepTime above 0, flashing is cleared, which
                                // also stops the clamp above.
                                if (game.player.contactCount < 1 && game.player.stepTime > 0) {
                                    game.player.flashing = false;
                                } else {
                                    // A launch needs stepTime 0, contactCount above 0 and jumpCount
                                    // above 0.
                                    if (game.player.stepTime == 0) {
                                        if (game.player.contactCount > 0) {
                                            if (game.player.jumpCount > 0) {
                                                // Records the launch height as the baseline for the
                                                // 163 check.
                                                game.player.velocityX = game.player.o_2;
                                                game.player.grounded = true;

                                                game.player.body.setLinearVelocity(
                                                        new Vector2(
                                                                game.player.body.getLinearVelocity().x,
                                                                game.player.frameLimit
                                                        )
                                                );

                                                // A nonzero stepTime blocks this launch until
                                                // stepTime is 0 again.
                                                game.player.stepTime += 1;

                                                game.player.flashing = true;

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
            case 1: {
                // Release re-arms launching, clears both halves and holding, and schedules the
                // same 3.5 animation restore as the right half.
                this.canLaunch = true;
                this.state = 0;

                game.leftThrust.position = 0;
                game.rightThrust.position = 0;
                a0();

                this.holding = false;

                p0(new d.a.b.d.f.b_2(3.5f, false, new d.a.b.d.f.a_2() {
                    @Override
                    public void a(d.a.b.d.f.b_2 _timedAction) {
                        if( !holding ){
                            if( game.player.frameStride != 0 ){
                                game.player.frameStride = 11;
                            }

                            if( game.player.queuedJumping ){
                                game.player.playMoveAnim();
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
