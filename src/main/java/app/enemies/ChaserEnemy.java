/*
 * An abstract enemy with a dynamic body that keeps springing toward the player. onActivate
 * registers a handler built with 0.5f and true. Unless the enemy is frozen, that handler compares
 * n with level.player.n to pick chaseDirection, sets noJump and a pattern, and launches the body
 * at (chaseDirection * 10, 10). In each k0 tick, once the vertical velocity is exactly zero and
 * blocked is false, it clears noJump, drops targetSpeed to 0.001, sets a tiny horizontal velocity
 * whose sign follows Z, and starts a looping pattern. The timer therefore starts each hop and k0
 * winds it down; level must be set through the constructor.
 */
package app.enemies;

import app.game.level.GameLevel;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class ChaserEnemy extends Enemy {
    /**
     * Holds -1 or 1, chosen on each handler call and multiplied into the launch velocity.
     */
    public int chaseDirection = -1;
    public GameLevel level;

    public ChaserEnemy(float posX, float posY, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, int hits, d.a.d.a.a.a_2 world, BodyDef.BodyType bodyType, FixtureDef fix, d.a.b.c.a_2 camera, GameLevel level) {
        super(posX, posY, region, vertexManager, hits, world, bodyType, fix, camera);
        x(0.9f);
        targetSpeed = 10;
        this.level = level;
    }

    @Override
    public void onDamage() {
        super.onDamage();
        // This takeHit(1) is followed by another takeHit(1) on each branch, so a single onDamage
        // call takes two hits in this class.
        takeHit(1);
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
        // t and u are scaled by 1/32: with t = 64, halfWidth = 64 * 0.5 / 32 = 1.
        float halfWidth = t * 0.5f / 32f;
        float halfHeight = u * 0.5f / 32f;

        float atY = halfHeight * 3.5f / 5f,
                bottom = -halfHeight * 3.7f / 5f,
                bsX = halfWidth * 3f / 5f,
                bsY = 1.5f * atY / 5f,
                fsX = halfWidth * 3.5f / 5f;

        // Five vertices: the front side sits at fsX (0.7 of halfWidth) and the back at bsX (0.6 of
        // halfWidth), so the sides are unequal. With halfHeight = 1, the bottom is at -0.74, the
        // shoulders are at bsY = 0.21 and the peak on x = 0 is at 0.28.
        body = b.f.b.b_2.E(world, this, new Vector2[]{
                new Vector2(fsX, bottom), new Vector2(fsX, bsY), new Vector2(0, atY*2f/5f),
                new Vector2(-bsX, bsY), new Vector2(-bsX, bottom),
        }, BodyDef.BodyType.DynamicBody, fix);

        d.a.d.a.a.b_2 bodyData = new d.a.d.a.a.b_2(this, body, true, true);
        world.b.add(bodyData);
    }

    @Override
    public void onActivate() {
        p0(new d.a.b.d.f.b_2(0.5f, true, new d.a.b.d.f.a_2() {
            @Override
            public void a(d.a.b.d.f.b_2 timerHandler) {
                // The handler's b is set to 2f at the start of every call, before the frozen
                // check, so it changes even on calls that return early.
                timerHandler.b = 2f;

                if (ChaserEnemy.this.frozen) {
                    return;
                }
                long[] PATTERN = new long[] { 0, 0, 200, 200 };
                noJump = true;
                i0.a(PATTERN, 0);
                Q0(null);
                // Equal n values fall to the else branch, so the chase goes in direction -1 when
                // the two are the same.
                if (ChaserEnemy.this.n < level.player.n) {
                    chaseDirection = 1;
                } else {
                    chaseDirection = -1;
                }

                targetSpeed = 10;
                body.setLinearVelocity(new Vector2( chaseDirection * 10 , 10 ));
            }
        }));
    }

    @Override
    public void k0(float delta) {
        super.k0(delta);

        if (frozen) {
            return;
        }

        // This is an exact float comparison, so only a y velocity of exactly 0 counts; while
        // blocked is true the reset is skipped.
        if (body.getLinearVelocity().y == 0 && !blocked) {
            noJump = false;
            targetSpeed = 0.001f;
            if (Z) {
                // A speed of ±0.001 is close to zero but still carries the sign chosen by Z.
                body.setLinearVelocity(0.001f, 0);
            } else {
                body.setLinearVelocity(-0.001f, 0);
            }
            long[] PATTERN = new long[] { 150, 150 };
            i0.a(PATTERN, -1);
            Q0(null);
        }
    }
}
