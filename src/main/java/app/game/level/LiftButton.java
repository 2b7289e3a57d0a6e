/*
 * Handles touches on the lift control of a GameLevel. On code 0 it calls updateHurtAnim, then, if
 * the lift is ready, makes the player's body kinematic, locks its actions and starts a d.a.c.d.l
 * move built from 1.5, o_2 and o_2 minus 150. That move ends in StartAction on the upward leg or
 * RespawnAction on the return. On code 1 it may reset the player's animation, and every event
 * returns true.
 */
package app.game.level;

import com.badlogic.gdx.physics.box2d.BodyDef;

import app.game.hazard.RespawnAction;
import app.game.hazard.StartAction;
import app.game.hazard.PlayerBody;
import app.game.GameManager;

/**
 * Lift control. On code 0 it does nothing unless level.liftReady is set. liftUpward chooses the
 * travel listener and the swimming value.
 */
public class LiftButton extends d.a.c.h.c_2 {
    public final GameLevel level;

    public LiftButton(GameLevel level, float _x, float _y, d.a.f.c.j.c_2 _textureRegion, d.a.f.e.e_2 _vbo ) {
        super(_x, _y, _textureRegion, _vbo);

        this.level = level;
    }

    @Override
    public boolean q(d.a.e.a.a_2 _event, float _x, float _y ) {
        // super.q runs before the switch for every code.
        super.q( _event, _x, _y );

        switch (_event.d) {
            case 0: {

                level.player.updateHurtAnim();

                if (level.liftReady) {
                    if (level.liftUpward) {
                        // On the upward leg the motor mode, the player mode and updateLift run on
                        // every ready press, even while mInDoor is already set.
                        level.liftMotor.mode = 1;
                        level.player.mode = 0;

                        level.updateLift();

                        // The lift and spawn values are copied at press time, and StartAction
                        // receives those copies.
                        PlayerBody player = level.player;
                        float spawnX = level.spawnX;
                        float liftX = level.liftX;
                        float liftY = level.liftY;
                        // mInDoor is set below, so a second press during travel does not restart
                        // the move or the sound.
                        if (!player.mInDoor) {
                            player.stopRising();

                            d.a.a.f.a_2 liftSound = GameManager.instance.liftSound;
                            if (liftSound != null) {
                                liftSound.f();
                            }

                            // The body becomes kinematic and mActionLocked is set before the move
                            // starts.
                            player.body.setType(BodyDef.BodyType.KinematicBody);
                            player.mActionLocked = true;
                            player.mInDoor = true;

                            // Example: with o_2 at 400 the move runs from 400 to 250.
                            float startY = player.o_2;
                            player.o0(new d.a.c.d.l(
                                    1.5f, startY, startY - 150f,
                                    new StartAction(player, level, liftX, liftY, spawnX)
                            ));
                        }

                        // swimming becomes true on the upward leg and false on the return, but
                        // only when liftEnabled is set.
                        if (level.liftEnabled) {
                            level.player.swimming = true;
                        }
                    } else {
                        // Return leg: the sound plays before stopRising and updateHurtAnim, and
                        // the motor mode, the player mode and updateLift run only inside the
                        // mInDoor guard.
                        PlayerBody player = level.player;
                        float targetX = level.targetX;
                        float targetY = level.targetY;
                        float liftX = level.liftX;
                        if (!player.mInDoor) {
                            d.a.a.f.a_2 liftSound = GameManager.instance.liftSound;
                            if (liftSound != null) {
                                liftSound.f();
                            }

                            player.body.setType(BodyDef.BodyType.KinematicBody);
                            player.stopRising();
                            player.updateHurtAnim();
                            player.mInDoor = true;
                            player.mActionLocked = true;

                            level.liftMotor.mode = 1;
                            level.player.mode = 0;

                            level.updateLift();

                            float startY = player.o_2;
                            // RespawnAction receives targetX, targetY and liftX; with o_2 at 300
                            // the move spans 300 to 150.
                            player.o0(new d.a.c.d.l(
                                    1.5f, startY, startY - 150f,
                                    new RespawnAction(player, targetX, targetY, liftX, level)
                            ));
                        }

                        if (level.liftEnabled) {
                            level.player.swimming = false;
                        }
                    }
                }
            }
            break;
            case 1: {
                // On code 1 the animation is reset only while the door is closed and contactCount
                // is positive.
                if (!level.player.mInDoor) {
                    if (level.player.contactCount > 0) {
                        level.player.resetAnimation();
                    }
                }
            }
            break;
        }

        return true;
    }
}
