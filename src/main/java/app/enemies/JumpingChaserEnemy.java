/*
 * An abstract enemy that waits for onActivate to set chaseStarted. After that, in each unfrozen k0
 * tick, it damps its fall and jumps toward the player. The player is fetched from GameManager on
 * the first unfrozen tick and then read in the jump test, so it must exist by then. jumpPhase,
 * fallStartY and canJump form a cycle: a jump sets jumpPhase to 1 and clears canJump, the first
 * falling tick records fallStartY and resets jumpPhase, and canJump returns once the drop from
 * fallStartY is more than 50.
 */
package app.enemies;

import app.game.GameManager;
import app.game.hazard.PlayerBody;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class JumpingChaserEnemy extends Enemy {
    /**
     * Starts true, so the first jump needs no earlier fall; it is cleared after every jump and set
     * again in k0 after a drop of more than 50.
     */
    public boolean canJump = true;
    public float fallStartY;
    public boolean chaseStarted;
    public PlayerBody player;

    public JumpingChaserEnemy(float posX, float posY, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, int hits, d.a.d.a.a.a_2 world, BodyDef.BodyType bodyType, FixtureDef fix, d.a.b.c.a_2 camera) {
        super(posX, posY, region, vertexManager, hits, world, bodyType, fix, camera);
    }

    @Override
    public void onDamage() {
        super.onDamage();
        if (pendingHits != 0) {
            takeHit(1);
            launch(pendingHits);
        } else {
            takeHit(1);
            respawn();
        }
    }

    @Override
    public void createBody(d.a.d.a.a.a_2 world, FixtureDef fix) {
        // Scaled by 0.48 and 1/32: with t = u = 64, both halves come to 0.96.
        float halfWidth = t * 0.48f / 32f;
        float halfHeight = u * 0.48f / 32f;

        float bottom = -halfHeight * 1.5f / 5f,
                bsX = halfWidth * 3f / 5f;

        // The bottom lies at -0.3 of halfHeight, the shoulders sit at y = 0, and the point reaches
        // halfHeight on x = 0; each side is 0.6 of halfWidth out from the center.
        body = b.f.b.b_2.E(world, this, new Vector2[]{
                new Vector2(bsX, bottom),
                new Vector2(bsX, 0), new Vector2(0, halfHeight),
                new Vector2(-bsX, 0),
                new Vector2(-bsX, bottom)
        }, BodyDef.BodyType.StaticBody, fix);

        d.a.d.a.a.b_2 bodyData = new d.a.d.a.a.b_2(this, body, true, true);
        world.b.add(bodyData);
    }

    @Override
    public void onActivate() {
        chaseStarted = true;
    }

    @Override
    public void k0(float delta) {
        super.k0(delta);

        if (!frozen) {
            if (this.player == null) {
                this.player = GameManager.instance.gameLevel.player;
            }

            if (!this.chaseStarted) {
                return;
            }

            // On a falling tick the vertical speed is multiplied by 0.9 and the horizontal speed
            // becomes ±1e-6 by Z, so the horizontal motion is almost removed.
            if (body.getLinearVelocity().y < 0) {
                if (jumpPhase == 1) {
                    fallStartY = o_2;
                    jumpPhase = 0;
                }

                if (Z) {
                    body.setLinearVelocity(1.0e-6f, 0.9f * body.getLinearVelocity().y);
                } else {
                    body.setLinearVelocity(-1.0e-6f, 0.9f * body.getLinearVelocity().y);
                }

                // Example: fallStartY = 300 and o_2 = 240 give 60 > 50, so canJump turns true.
                if (fallStartY - o_2 > 50) {
                    canJump = true;
                }
            }

            // jump towards the player when far below them or close to the floor
            if ((o_2 < player.o_2 - 128 && o_2 < 400 && canJump || o_2 < u / 2f + 64)
                    && !GameManager.instance.gameLevel.player.mInDoor) {
                // Reached when o_2 is more than 128 below player.o_2, under 400, and canJump is
                // set, or whenever o_2 is below u/2 + 64, which ignores canJump; neither case
                // applies while the player's mInDoor is true.
                double distance = Math.abs(player.n - n);

                if (distance > 250) {
                    distance = 250;
                }

                // The horizontal speed grows with the distance and caps at 11: a gap of 125 gives
                // 11 * 125 / 250 = 5.5, and any gap above 250 gives 11. The vertical speed is
                // always 21.
                float jumpSpeed = (float) (11 * distance / 250);
                if (n < player.n) {
                    body.setLinearVelocity(jumpSpeed, 21);
                    jumpPhase = 1;
                } else {
                    body.setLinearVelocity(-jumpSpeed, 21);
                    jumpPhase = 1;
                }
                canJump = false;
            }
        }
    }
}
