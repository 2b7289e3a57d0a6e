/*
 * Configures a boss according to its variant number when the timer callback a fires. It sets the
 * hit count, the idle frame durations, the start velocity and the sound, and registers any
 * handlers or timers through p0 and o0. Those later callbacks share the boss fields grounded,
 * ready, phase and state, and they do nothing while boss.player.hurt is set. Variants 1, 2 and 5
 * only move left; variants 3 and 4 jump toward the player on a repeating timer; variant 6 sweeps
 * along a path and back; variants 7 and 8 attack on a repeating timer; any other value changes
 * nothing.
 */
package app.enemies;

import app.game.GameManager;
import com.badlogic.gdx.math.Vector2;

public class BossAttackHandler implements d.a.b.d.f.a_2 {
    /**
     * All the anonymous callbacks read this field, and BossSweepCallback and BossSweepBackCallback
     * reach it through owner.boss.
     */
    public final EnemyActor boss;

    public BossAttackHandler(EnemyActor boss) {
        this.boss = boss;
    }

    @Override
    public void a(d.a.b.d.f.b_2 timer) {
        switch(boss.variant) {
            case 5:
                boss.hitsRemaining = 8;
                // The chosen sound is kept in GameManager.instance.pendingSound, and the null
                // check skips playback when that sound field is unset.
                GameManager.instance.pendingSound = GameManager.instance.boss5Sound;
                if(GameManager.instance.pendingSound != null) {
                    GameManager.instance.pendingSound.g(true);
                    GameManager.instance.pendingSound.f();
                }
                boss.idleFrames = new long[]{60, 60, 60, 60, 60};
                // Only the horizontal speed is replaced, so the current vertical velocity carries
                // on, unlike variants 1 to 4, which zero it.
                boss.body.setLinearVelocity(new Vector2(-8.0F, boss.body.getLinearVelocity().y));
                boss.N0(boss.idleFrames);
                break;
            case 6:
                boss.hitsRemaining = 8;
                GameManager manager = GameManager.instance;
                boss.idleFrames = new long[]{80, 80, 80, 80};
                // This sound is stored but not played here; BossSweepCallback and
                // BossSweepBackCallback play boss6AttackSound from their f callbacks.
                manager.pendingSound = manager.boss6AttackSound;
                final float startX = boss.n;
                final float startY = boss.o_2;
                // arc from the current position 700 units to the left
                final d.a.c.d.o.a_2 points = new d.a.c.d.o.a_2(9);
                points.b(startX, startY);
                points.b(startX - 50.0F, startY - 100.0F);
                points.b(startX - 100.0F, startY - 200.0F);
                points.b(startX - 200.0F, startY - 300.0F);
                points.b(startX - 350.0F, startY - 350.0F);
                points.b(startX - 500.0F, startY - 300.0F);
                points.b(startX - 600.0F, startY - 200.0F);
                points.b(startX - 650.0F, startY - 100.0F);
                points.b(startX - 700.0F, startY);
                // Its capacity comes from points.a.length, but the loop below starts at the fixed
                // index 8, so adding or removing a path point needs both to change.
                final d.a.c.d.o.a_2 reversed = new d.a.c.d.o.a_2(points.a.length);

                // Copies the points from last to first, so the return sweep retraces the same arc
                // and ends where the first sweep began.
                for(int i = 8; i >= 0; --i) {
                    reversed.b(points.a[i], points.b[i]);
                }

                // The two items each take 4.0F. The first listener's a starts the 2.0F path move
                // over points, and the second's a starts the move over reversed.
                boss.o0(new d.a.c.d.i(new d.a.c.d.r(new d.a.c.d.c_2(4.0F, new d.a.c.d.h.a_2() {
                    @Override
                    public void a(d.a.h.i.g modifier, Object data) {
                        if(!boss.player.hurt) {
                            // BossSweepCallback sets a velocity of +0.001 in its a; the return
                            // sweep uses BossSweepBackCallback with -0.001.
                            boss.o0(new d.a.c.d.o(2.0F, points, new BossSweepCallback(BossAttackHandler.this)));
                        }
                    }

                    @Override
                    public void f(d.a.h.i.g modifier, Object data) {
                    }
                }), new d.a.c.d.c_2(4.0F, new d.a.c.d.h.a_2() {
                    @Override
                    public void a(d.a.h.i.g modifier, Object data) {
                        if(!boss.player.hurt) {
                            boss.o0(new d.a.c.d.o(2.0F, reversed, new BossSweepBackCallback(BossAttackHandler.this)));
                        }
                    }

                    @Override
                    public void f(d.a.h.i.g modifier, Object data) {
                    }
                }))));
                // keep the physics body at the sprite's position while it follows the path
                boss.p0(new d.a.b.d.c_2() {
                    @Override
                    public void N(float dt) {
                        if(!boss.frozen) {
                            // Dividing by 32 turns n and o_2 into body units, the same scale
                            // PlatformEnemy.k0 uses. When frozen is set, the body stays where it
                            // is.
                            boss.body.setTransform(boss.n / 32.0F, boss.o_2 / 32.0F, 0.0F);
                        }

                    }
                });
                boss.N0(boss.idleFrames);
                break;
            case 7:
                boss.idleFrames = new long[]{160, 160};
                // Unlike variants 5 and 6, the idle frames go to i0.a with -1 before Q0(null),
                // rather than through N0.
                boss.i0.a(boss.idleFrames, -1);
                boss.Q0(null);
                boss.hitsRemaining = 8;
                // The timer is created with 1.5F. Each firing then sets timer.b to 4.0F before
                // attacking.
                boss.p0(new d.a.b.d.f.b_2(1.5F, true, new d.a.b.d.f.a_2() {
                    @Override
                    public void a(d.a.b.d.f.b_2 timer) {
                        // While the player is hurt, the firing neither attacks nor updates
                        // timer.b.
                        if(!boss.player.hurt) {
                            timer.b = 4.0F;
                            boss.attack();
                        }

                    }
                }));
                break;
            case 8:
                boss.idleFrames = new long[]{160, 160};
                boss.i0.a(boss.idleFrames, -1);
                boss.Q0(null);
                boss.hitsRemaining = 10;
                boss.p0(new d.a.b.d.f.b_2(1.5F, true, new d.a.b.d.f.a_2() {
                    @Override
                    public void a(d.a.b.d.f.b_2 timer) {
                        if(!boss.player.hurt) {
                            timer.b = 4.8F;
                            // Here the attack is not immediate. It runs from the f callback of the
                            // 0.8F item, which is wrapped with the count 3.
                            boss.o0(new d.a.c.d.i(new d.a.c.d.c_2(0.8F, new d.a.c.d.h.a_2() {
                                @Override
                                public void a(d.a.h.i.g modifier, Object data) {
                                }

                                @Override
                                public void f(d.a.h.i.g modifier, Object data) {
                                    boss.attack();
                                }
                            }), 3));
                        }

                    }
                }));
                break;
            case 1:
                // Variants 1 and 2 differ only in hits (7 against 10) and speed (-9 against -13);
                // both use boss1WalkSound.
                boss.hitsRemaining = 7;
                boss.idleFrames = new long[]{100, 100, 100, 100, 100};
                boss.i0.a(boss.idleFrames, -1);
                boss.Q0(null);
                boss.body.setLinearVelocity(new Vector2(-9.0F, 0.0F));
                GameManager.instance.pendingSound = GameManager.instance.boss1WalkSound;
                if(GameManager.instance.pendingSound != null) {
                    GameManager.instance.pendingSound.g(true);
                    GameManager.instance.pendingSound.f();
                }
                break;
            case 2:
                boss.hitsRemaining = 10;
                boss.idleFrames = new long[]{100, 100, 100, 100, 100};
                boss.i0.a(boss.idleFrames, -1);
                boss.Q0(null);
                boss.body.setLinearVelocity(new Vector2(-13.0F, 0.0F));
                GameManager.instance.pendingSound = GameManager.instance.boss1WalkSound;
                if(GameManager.instance.pendingSound != null) {
                    GameManager.instance.pendingSound.g(true);
                    GameManager.instance.pendingSound.f();
                }
                break;
            case 3:
            case 4:
                // Variant 4 overrides this to 12 below. The velocity is the same in both branches,
                // so the hit count is the only difference.
                boss.hitsRemaining = 8;
                boss.idleFrames = new long[]{80, 80, 80, 80};
                boss.i0.a(boss.idleFrames, -1);
                boss.Q0(null);
                if(boss.variant == 3) {
                    boss.body.setLinearVelocity(new Vector2(-8.0F, 0.0F));
                } else {
                    boss.hitsRemaining = 12;
                    boss.body.setLinearVelocity(new Vector2(-8.0F, 0.0F));
                }

                GameManager.instance.pendingSound = GameManager.instance.boss2WalkSound;
                if(GameManager.instance.pendingSound != null) {
                    // Unlike variants 1, 2 and 5, g(true) is not called before f().
                    GameManager.instance.pendingSound.f();
                }

                // Runs on each update to spot landing. The first frame with a nonzero y velocity
                // clears grounded and sets state 4. The first frame with zero y velocity after
                // that counts as a landing.
                boss.p0(new d.a.b.d.c_2() {
                    @Override
                    public void N(float dt) {
                        if(boss.body.getLinearVelocity().y != 0.0F) {
                            if(boss.grounded) {
                                boss.grounded = false;
                                boss.state = 4;
                            }
                        } else {
                            // ready is true between the jump request and the 0.5F timer that
                            // applies the impulse. During that pause y velocity is still zero, so
                            // without this check the pause would count as a landing.
                            if(boss.grounded || boss.ready) {
                                return;
                            }
                            boss.grounded = true;

                            if(boss.phase == 1) {
                                boss.J0(true);
                            }

                            // The landing sounds play only while the player is not hurt, but the
                            // idle frames below are set either way.
                            if(!boss.player.hurt) {
                                if(GameManager.instance.boss2GroundSound != null) {
                                    GameManager.instance.boss2GroundSound.f();
                                }
                                if(GameManager.instance.boss2WalkSound != null) {
                                    GameManager.instance.boss2WalkSound.f();
                                }
                            }

                            boss.N0(boss.idleFrames);
                        }

                    }
                });
                boss.p0(new d.a.b.d.f.b_2(1.5F, true, new d.a.b.d.f.a_2() {
                    @Override
                    public void a(d.a.b.d.f.b_2 timer) {
                        if(!boss.player.hurt) {
                            if(boss.variant == 3) {
                                // Variant 3 uses timer.b = 4.5F between jumps; variant 4 uses 3.5F.
                                timer.b = 4.5F;
                            } else {
                                timer.b = 3.5F;
                            }

                            // Picks the jump direction: player.n 100 with boss.n 300 gives phase
                            // -1. Equal positions give 1, which also calls J0(true).
                            if(boss.player.n < boss.n) {
                                boss.phase = -1;
                            } else {
                                boss.phase = 1;
                                boss.J0(true);
                            }

                            boss.grounded = false;
                            boss.ready = true;
                            boss.state = 4;
                            if(GameManager.instance.boss2WalkSound != null) {
                                GameManager.instance.boss2WalkSound.stop();
                            }

                            if(GameManager.instance.boss2StartFightSound != null) {
                                GameManager.instance.boss2StartFightSound.f();
                            }

                            // The speed is tiny, with zero vertical velocity, so the boss barely
                            // moves during the pause before the jump.
                            boss.body.setLinearVelocity(boss.phase * 0.001F, 0.0F);
                            boss.p0(new d.a.b.d.f.b_2(0.5F, false, new d.a.b.d.f.a_2() {
                                @Override
                                public void a(d.a.b.d.f.b_2 jumpTimer) {
                                    if(GameManager.instance.boss2JumpSound != null) {
                                        GameManager.instance.boss2JumpSound.f();
                                    }

                                    // Example: variant 4 with phase -1 jumps at (-8, 26); variant
                                    // 3 with phase 1 jumps at (8, 20). Clearing ready lets the
                                    // next zero-y frame register as a landing.
                                    boss.body.setLinearVelocity(boss.phase * 8.0F, boss.variant == 3 ? 20.0F : 26.0F);
                                    boss.ready = false;
                                }
                            }));
                        }

                    }
                }));
                break;
            default:
                break;
        }

    }
}
