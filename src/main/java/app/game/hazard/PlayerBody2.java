/*
 * Runs player rules after each base N step: a fall-below-level check, faster falling, and, while a
 * queued jump has jumps left, a horizontal speed and moving the scroller and line body along with
 * the player. All of this state lives in the shared PlayerBody and scroller.
 */
package app.game.hazard;

import app.game.level.GameLevel;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

public class PlayerBody2 extends d.a.d.a.a.b_2 {

    public final PlayerBody player;
    public final d.a.b.c.a_2 scroller;

    public PlayerBody2(PlayerBody player, d.a.c.b_2 entity, Body body, boolean collideAsTerrain, boolean canCollide,
                       d.a.b.c.a_2 scroller) {
        super(entity, body, collideAsTerrain, canCollide);

        this.player = player;
        this.scroller = scroller;
    }

    @Override
    public void N(float delta) {
        super.N(delta);

        scroller.N(0.1f);

        // Player fell below the bottom of the level
        if (!player.mInDoor && !player.hurt && player.o_2 <= 0 - player.u / 2.0f) {
            // The cast assumes player is a GameLevel.LevelPlayer; any other PlayerBody throws
            // ClassCastException here.
            GameLevel.LevelPlayer lp = (GameLevel.LevelPlayer) player;
            // Keeps x and pins y at -12.5, which is -400 over the 32 scale used with setTransform
            // elsewhere, before handleDeath runs.
            lp.level.player.body.setTransform(lp.level.player.body.getPosition().x, -12.5f, 0);
            lp.level.handleDeath(false, false);
        }

        if (player.body.getLinearVelocity().y < 0 && player.body.isActive()
                && player.body.getType() == BodyDef.BodyType.DynamicBody) {
            // While falling, damping drops to 0 and, unless swimming, 1.5 is taken off y on each
            // call regardless of delta, so -2 becomes -3.5.
            player.body.setLinearDamping(0);
            if (!player.swimming) {
                player.body.setLinearVelocity(player.body.getLinearVelocity().x,
                        player.body.getLinearVelocity().y - 1.5f);
            }
        } else if (!player.animLocked) {
            // If the body is not falling and animLocked is false, damping goes back to 3; while
            // animLocked is set, the last damping stays.
            player.body.setLinearDamping(3);
        }

        // The horizontal speed is chosen by state. On a ladder it is swimGroundSpeed while
        // contactCount is positive, else swimSpeed. Off a ladder it is walkSpeed. Facing left
        // negates it.
        if (player.queuedJumping && player.jumpCount > 0 && player.body.isActive()
                && player.body.getType() == BodyDef.BodyType.DynamicBody) {
            PlayerBody p = player;
            // With enabled false the speed is negated and setLineActive(true) follows; with
            // enabled true the speed is positive and the scroller check runs.
            if (!p.enabled) {
                if (p.swimming) {
                    if (p.contactCount > 0) p.body.setLinearVelocity(new Vector2(-(0
                                    + p.swimGroundSpeed),
                            p.body.getLinearVelocity().y));
                    else p.body.setLinearVelocity(new Vector2(-(0 + p.swimSpeed),
                                p.body.getLinearVelocity().y));
                } else p.body.setLinearVelocity(new Vector2(-(0 + p.walkSpeed),
                            p.body.getLinearVelocity().y));
                player.setLineActive(true);
            } else {
                if (p.swimming) {
                    if (p.contactCount > 0) p.body.setLinearVelocity(new Vector2(0
                                + p.swimGroundSpeed,
                            p.body.getLinearVelocity().y));
                    else p.body.setLinearVelocity(new Vector2(0 + p.swimSpeed,
                                p.body.getLinearVelocity().y));
                } else p.body.setLinearVelocity(new Vector2(0 + p.walkSpeed,
                            p.body.getLinearVelocity().y));
                // Move the camera bounds along with the player
                if (player.n > 600 && scroller.o < player.n - 600
                        && player.n < scroller.p - 600) {
                    // Fires only when n > 600, o < n - 600 and n < p - 600; for example, n 1000, o
                    // 300 and p 2000 pass, and t gets 400.
                    scroller.t(player.n - 600, 0,
                            scroller.p, scroller.r);
                    // The line body's x is read from scroller.o after t returns and divided by 32,
                    // and its y is kept.
                    player.lineBody.setTransform(
                            new Vector2(scroller.o / 32, player.lineBody.getWorldCenter().y),
                            0);
                }
                player.setLineActive(false);
            }
        }
    }
}
