package app.game.level;

import com.badlogic.gdx.physics.box2d.BodyDef;

import app.game.hazard.RespawnAction;
import app.game.hazard.StartAction;
import app.game.hazard.PlayerBody;
import app.game.GameManager;

/**
 * Lift control. On code 0 it does nothing unless game.liftReady is set. liftUpward chooses the
 * travel listener and the swimming value.
 */
public class LiftButton extends d.a.c.h.c_2 {
    public final GameLevel game;

    public LiftButton(GameLevel _level, float _x, float _y, d.a.f.c.j.c_2 _textureRegion, d.a.f.e.e_2 _vbo ) {
        super(_x, _y, _textureRegion, _vbo);

        this.game = _level;
    }

    @Override
    public boolean q(d.a.e.a.a_2 _event, float _x, float _y ) {
        // The base handler runs first, on every event, whether or not the lift is ready.
        super.q( _event, _x, _y );

        switch (_event.d) {
            case 0: {

                game.player.updateHurtAnim();

                if (game.liftReady) {
                    if (game.liftUpward) {
                        // On the upward leg, mode and updateLift run on every press, even while
                        // the door is already open.
                        game.liftMotor.mode = 1;
                        game.player.mode = 0;

                        game.updateLift();

                        PlayerBody player = game.player;
                        float spawnX = game.spawnX;
                        float liftX = game.liftX;
                        float liftY = game.liftY;
                        // mInDoor is set below, so a second press during travel does not restart
                        // the move or the sound.
                        if (!player.mInDoor) {
                            player.stopRising();

                            d.a.a.f.a_2 liftSound = GameManager.instance.liftSound;
                            if (liftSound != null) {
                                liftSound.f();
                            }

                            // A kinematic body ignores gravity and forces, so the modifier alone
                            // moves the player during travel.
                            player.body.setType(BodyDef.BodyType.KinematicBody);
                            player.mActionLocked = true;
                            player.mInDoor = true;

                            // The move ends 150 below the start, e.g. from 400 to 250 over 1.5.
                            float startY = player.o_2;
                            player.o0(new d.a.c.d.l(
                                    1.5f, startY, startY - 150f,
                                    new StartAction(player, game, liftX, liftY, spawnX)
                            ));
                        }

                        // swimming becomes true on the upward leg and false on the return, but
                        // only when liftEnabled is set.
                        if (game.liftEnabled) {
                            game.player.swimming = true;
                        }
                    } else {
                        PlayerBody player = game.player;
                        float targetX = game.targetX;
                        float targetY = game.targetY;
                        float liftX = game.liftX;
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

                            // Unlike the upward leg, mode and updateLift change here only when the
                            // door was closed.
                            game.liftMotor.mode = 1;
                            game.player.mode = 0;

                            game.updateLift();

                            float startY = player.o_2;
                            player.o0(new d.a.c.d.l(
                                    1.5f, startY, startY - 150f,
                                    new RespawnAction(player, targetX, targetY, liftX, game)
                            ));
                        }

                        if (game.liftEnabled) {
                            game.player.swimming = false;
                        }
                    }
                }
            }
            break;
            case 1: {
                // On code 1 the animation is reset only while the door is closed and contactCount
                // is positive.
                if (!game.player.mInDoor) {
                    if (game.player.contactCount > 0) {
                        game.player.resetAnimation();
                    }
                }
            }
            break;
        }

        return true;
    }
}
