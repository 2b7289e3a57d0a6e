/*
 * Handles a block that the player hits while level.bumpEnabled is set. The constructor builds two
 * static "ground" bodies, keeps rightBody inactive and saves leftBody's y in groundY. playBounce
 * activates and lifts rightBody, runs modifiers through o0, and then returns rightBody to groundY
 * and deactivates it. k0 runs after super.k0 and treats this as a GameLevel.HitBlock. A qualifying
 * hit clears bumpEnabled and hands out the collectible named in mapObject.e. For a powered player
 * on an empty block it breaks the block into pooled debris instead, and then the block bounces.
 */
package app.game.hazard;

import app.level.IntroLevel;
import app.game.level.ContactPlatform;
import app.game.level.BonusTrigger;
import app.game.level.CheckpointContactListener;
import app.game.level.EndPlatformTrigger;
import app.game.level.ProximityTrigger;
import app.game.level.GameLevel;
import app.game.level.HazardContactListener;
import app.game.level.ContactResetCallback;
import app.game.level.TriggerBlock;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;

public abstract class CollisionEntity extends PhysicsEntity {
    /**
     * Static "ground" body, active from construction. GroundDeactivator turns it off after a side
     * bounce.
     */
    public Body leftBody;
    /**
     * Second "ground" body, active only while a bounce runs. Each bounce handler moves it back to
     * groundY and deactivates it.
     */
    public Body rightBody;
    /**
     * -999 means not yet captured. The first playBounce copies o_2 here, and every later bounce
     * reuses that value.
     */
    public float baseY = -999f;
    /**
     * leftBody's y in body units at construction. It is the rest height that rightBody returns to.
     */
    public float groundY;
    /**
     * Feeds the b0 values set in k0: 3 * bounceCount + 1 for coin and item blocks, and 3 *
     * bounceCount + 2 for debris pieces. A bounceCount of 0 gives 1 and 2.
     */
    public int bounceCount;

    public CollisionEntity(float x, float y, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager,
                           d.a.d.a.a.a_2 world, FixtureDef fd) {
        super(x, y, region, vertexManager);
        d_5 = true;
        leftBody = b.f.b.b_2.s(world, this, BodyDef.BodyType.StaticBody, fd);
        leftBody.setUserData("ground");
        rightBody = b.f.b.b_2.s(world, this, BodyDef.BodyType.StaticBody, fd);
        rightBody.setUserData("ground");
        rightBody.setActive(false);
        groundY = leftBody.getPosition().y;
    }

    /**
     * false gives the lift used for normal, coin and item hits. true is used when a powered player
     * breaks an empty block, and it also clears c_4.
     */
    public void playBounce(boolean sideCollision) {
        // Capturing baseY once keeps a bounce that starts during another one centred on the
        // original o_2, not on a lifted value.
        if (baseY == -999f) {
            baseY = o_2;
        }
        if (!sideCollision) {
            rightBody.setActive(true);
            // Lifts rightBody by 10/32 = 0.3125. The handler sets y straight back to groundY, so
            // each finished bounce clears the lift.
            rightBody.setTransform(rightBody.getPosition().x, rightBody.getPosition().y + (10f / 32f), 0);
            // Two d.a.c.d.l steps, each with 0.1, run from baseY to baseY + 20 and back, e.g. 100,
            // 120, 100. Only the second step carries the handler.
            o0(new d.a.c.d.r(
                new d.a.c.d.l(0.1f, baseY, baseY + 20),
                new d.a.c.d.l(0.1f, baseY + 20, baseY, new d.a.c.d.h.a_2() {
                    @Override
                    public void a(d.a.h.i.g state, Object param) {
                        d.a.c.b_2 action = (d.a.c.b_2) param;
                        rightBody.setTransform(rightBody.getPosition().x, groundY, 0);
                        rightBody.setActive(false);
                    }

                    @Override
                    public void f(d.a.h.i.g state, Object param) {
                        d.a.c.b_2 action = (d.a.c.b_2) param;
                    }
                })
            ));
        } else {
            c_4 = false;
            rightBody.setActive(true);
            // A side hit lifts rightBody by 15/32 = 0.46875 instead of 10/32.
            rightBody.setTransform(rightBody.getPosition().x, rightBody.getPosition().y + (15f / 32f), 0);
            o0(new d.a.c.d.c_2(0.1f, new d.a.c.d.h.a_2() {
                @Override
                public void a(d.a.h.i.g state, Object param) {
                    d.a.c.b_2 action = (d.a.c.b_2) param;
                    // GroundDeactivator is queued with 0.2 after rightBody is restored. It
                    // deactivates leftBody, so afterwards neither ground body is active.
                    rightBody.setTransform(rightBody.getPosition().x, groundY, 0);
                    p0(new d.a.b.d.f.b_2(0.2f, false, new GroundDeactivator(CollisionEntity.this)));
                    rightBody.setActive(false);
                }

                @Override
                public void f(d.a.h.i.g state, Object param) {
                    d.a.c.b_2 action = (d.a.c.b_2) param;
                }
            }));
        }
    }

    @Override
    public void k0(float delta) {
        super.k0(delta);
        // Any subclass that reaches this k0 must be a GameLevel.HitBlock, or the cast throws
        // ClassCastException.
        GameLevel.HitBlock enemy = (GameLevel.HitBlock) this;
        if (enemy.i0(enemy.level.camera)) return;
        // bumpEnabled is cleared on every accepted hit below. No block runs this hit handling
        // again until it is set true.
        if (enemy.level.bumpEnabled) {
            PlayerBody player = enemy.level.player;
            // True when the block is not spent and sits at restY, whether powerState is positive
            // or zero.
            boolean hittable = (player.powerState > 0 && !enemy.spent && enemy.o_2 == enemy.restY) ||
                (player.powerState == 0 && !enemy.spent && enemy.o_2 == enemy.restY);

            // Beyond hittable, a hit needs player.b0(enemy) to be true, a non-negative y velocity
            // and a player o_2 less than the block's. The n values must also differ by less than
            // half the block's t; with t 64 the gap must be under 32.
            if (hittable && player.b0(enemy) &&
                enemy.level.player.body.getLinearVelocity().y >= 0 &&
                enemy.level.player.o_2 < enemy.o_2 &&
                Math.abs(enemy.level.player.n - enemy.n) < enemy.t / 2f) {

                GameLevel level = enemy.level;
                PlayerBody player2 = level.player;
                // A hurt player triggers nothing, not even the clearing of bumpEnabled, so the
                // same contact can still count on a later call.
                if (!player2.hurt) {
                    // Entry 1 of mapObject.e, when present, names the collectible in its field b.
                    // A size of 1 marks an empty block.
                    ArrayList contacts = enemy.mapObject.e;

                    level.bumpEnabled = false;

                    // At this point the block is marked spent only if it is empty and the player
                    // is powered. It is broken further down.
                    if (player2.powerState > 0 && contacts.size() == 1) {
                        enemy.spent = true;
                    }

                    if (contacts.size() > 1) {
                        // We have a collectible to handle
                        if (((d.a.d.b.g) contacts.get(1)).b.equals("coin")) {
                            // A multiCoin block pays a coin, 50 score and a popup on every hit and
                            // is never marked spent, so it can be hit repeatedly.
                            if (enemy.multiCoin) {
                                if (enemy.level.app.blockHitSound != null) enemy.level.app.blockHitSound.f();
                                GameLevel level2 = enemy.level;
                                level2.coins += 1;
                                level2.updateCoinText();

                                enemy.p0(new d.a.b.d.f.b_2(0.1f, false,
                                    new HazardContactListener(enemy)));

                                GameLevel level4 = enemy.level;
                                IntroLevel popup = new IntroLevel(
                                    enemy.n,
                                    c.b.a.a.a_2.a(enemy.u, 2, enemy.o_2, 20) + (level4.app.coinTexture.getHeight() / 2f),
                                    level4.app.coinTexture, level4.vboManager
                                );
                                level4.Y(popup);
                                enemy.level.addScore(50);
                            } else {
                                // Single-coin path: spent stops later hits through hittable. b0
                                // gets 3 * (bounceCount + 1) - 2, so bounceCount 2 gives 7.
                                enemy.b0 = 3 * (enemy.bounceCount + 1) - 2;
                                enemy.spent = true;

                                // coinGiven limits the coin, sound, popup and score to one time,
                                // even if this branch is reached again.
                                if (!enemy.coinGiven) {
                                    GameLevel level5 = enemy.level;
                                    level5.coins += 1;
                                    level5.updateCoinText();

                                    if (enemy.level.app.blockHitSound != null) enemy.level.app.blockHitSound.f();

                                    enemy.p0(new d.a.b.d.f.b_2(0.1f, false,
                                        new CheckpointContactListener(enemy)));

                                    GameLevel level6 = enemy.level;
                                    IntroLevel popup2 = new IntroLevel(
                                        enemy.n,
                                        c.b.a.a.a_2.a(enemy.u, 2, enemy.o_2, 20) + (level6.app.coinTexture.getHeight() / 2f),
                                        level6.app.coinTexture, level6.vboManager);
                                    level6.Y(popup2);

                                    enemy.level.addScore(50);
                                    enemy.coinGiven = true;
                                }
                            }
                        } else {
                            // Non-coin collectible
                            if (enemy.level.app.blockHitSound != null) enemy.level.app.blockHitSound.f();
                            // A name that matches none of the cases gets only the hit sound here,
                            // but it is still marked spent and bounced below.
                            String itemType = ((d.a.d.b.g) contacts.get(1)).b;
                            switch (itemType) {
                                // Labels are compared exactly, so the data string must read
                                // "baloon" as written.
                                case "baloon":
                                    d.a.c.h.d_2 balloon = new d.a.c.h.d_2(
                                        enemy.n, enemy.o_2,
                                        enemy.level.app.balloonTexture, enemy.level.vboManager);
                                    balloon.u0(0);
                                    if (enemy.level.app.balloonSound != null) enemy.level.app.balloonSound.f();

                                    float fromY = balloon.o_2;
                                    // The target is the block's o_2 + 160, so a block at 300 sends
                                    // the balloon to 460.
                                    float toY = enemy.o_2 + 160;
                                    // Float upwards
                                    d.a.c.d.l floatUp = new d.a.c.d.l(
                                        2, fromY, toY,
                                        new ProximityTrigger(enemy, balloon));
                                    balloon.o0(floatUp);

                                    // Pulsate forever
                                    d.a.c.d.i pulsate = new d.a.c.d.i(
                                        new d.a.c.d.r(
                                            new d.a.c.d.q(1f, 0.95f, 1.05f),
                                            new d.a.c.d.q(1f, 1.05f, 0.95f)));
                                    balloon.o0(pulsate);

                                    enemy.level.Y(balloon);
                                    break;

                                case "mush":
                                    if (enemy.level.app.mushroomSound != null) enemy.level.app.mushroomSound.f();
                                    GameLevel levelMush = enemy.level;
                                    // At powerState 0 the block yields a ContactPlatform with the
                                    // mushroom texture. Otherwise it yields an EndPlatformTrigger with
                                    // flowerShotSprite, placed 1 unit higher.
                                    if (levelMush.player.powerState == 0) {
                                        float posX = enemy.n;
                                        float posY = 10 + enemy.o_2;
                                        // The three fixtures built with b.f.b.b_2.x differ in the
                                        // second slot: 0 for the mushroom, 1.0 for the star and
                                        // 0.6 for the diamond. The shorts 4, 129 and 0 (0x0004,
                                        // 0x0081) are the same in all three.
                                        ContactPlatform mush = new ContactPlatform(
                                            enemy, posX, posY,
                                            levelMush.app.mushroomTexture, levelMush.vboManager, levelMush.physicsWorld,
                                            b.f.b.b_2.x(0, 0, 0, false, (short) 4, (short) 129, (short) 0));
                                        levelMush.itemLayer.Y(mush);
                                    } else {
                                        float posX = enemy.n;
                                        float posY = enemy.o_2 + 11;
                                        EndPlatformTrigger g1up = new EndPlatformTrigger(
                                            enemy, posX, posY,
                                            levelMush.app.flowerShotSprite, levelMush.vboManager);
                                        levelMush.itemLayer.Y(g1up);
                                    }
                                    break;

                                case "star":
                                    if (enemy.level.app.itemSound != null) enemy.level.app.itemSound.f();
                                    float sx = enemy.n + 1;
                                    float sy = enemy.o_2 + 11;
                                    GameLevel starLevel = enemy.level;
                                    TriggerBlock star = new TriggerBlock(
                                        enemy, sx, sy,
                                        starLevel.app.starTexture, starLevel.vboManager, starLevel.physicsWorld,
                                        b.f.b.b_2.x(0, 1.0f, 0, false, (short) 4, (short) 129, (short) 0));
                                    enemy.level.itemLayer.Y(star);
                                    break;

                                case "diamond":
                                    if (enemy.level.app.itemSound != null) enemy.level.app.itemSound.f();
                                    float dx = enemy.n + 1;
                                    float dy = c.b.a.a.a_2.a(enemy.u, 2, enemy.o_2, 20);
                                    GameLevel dlev = enemy.level;
                                    d.a.f.c.j.c_2 tex = dlev.app.diamondSprite;
                                    d.a.f.e.e_2 vertexManager = dlev.vboManager;
                                    d.a.d.a.a.a_2 physicsWorld = dlev.physicsWorld;
                                    FixtureDef fixtureDef = b.f.b.b_2.x(0, 0.6f, 0, false,
                                        (short) 0x0004, (short) 0x0081, (short) 0);
                                    BonusTrigger bonus = new BonusTrigger(
                                        enemy, dx, dy, tex, vertexManager, physicsWorld, fixtureDef);
                                    // The mushroom and star go to itemLayer, but the diamond is
                                    // added to the level directly.
                                    enemy.level.Y(bonus);
                                    break;
                            }
                        }
                    }
                    if (contacts.size() > 1) {
                        if (((d.a.d.b.g) contacts.get(1)).b.equals("coin")) {
                            // Coin blocks are not marked spent here; a single-coin block was
                            // already marked in the pass above.
                            enemy.playBounce(false);
                            // Coin blocks schedule ContactResetCallback 3 s after each bounce.
                            enemy.p0(new d.a.b.d.f.b_2(3.0f, false, new ContactResetCallback(enemy)));
                        } else {
                            // Item blocks end spent with b0 = 3 * bounceCount + 1, the same value
                            // a single-coin block gets; bounceCount 1 gives 4.
                            enemy.spent = true;
                            enemy.playBounce(false);
                            enemy.b0 = enemy.bounceCount * 3 + 1;
                        }
                    } else {
                        // No collectible
                        if (enemy.level.player.powerState > 0) {
                            // A powered player hitting an empty block breaks it, adding 1 to
                            // blocksDestroyed and 10 points.
                            enemy.level.blocksDestroyed += 1;
                            enemy.level.addScore(10);
                            // The side bounce clears c_4 and later leaves both ground bodies
                            // inactive, so the broken block stops acting as ground.
                            enemy.playBounce(true);

                            // Break the block into debris
                            d.a.a.f.a_2 snd2 = enemy.level.app.breakSound;
                            if (snd2 != null) snd2.f();

                            GameLevel level8 = enemy.level;
                            float blockX = enemy.n;
                            float blockY = enemy.o_2;
                            int offset = enemy.bounceCount;
                            // debrisBodies is a pool reused in turn. debrisIndex wraps modulo the
                            // pool size, so with 3 sets it runs 0, 1, 2, 0, and a fourth break
                            // reuses the first set.
                            Body[] debris = level8.debrisBodies.get(level8.debrisIndex);
                            level8.debrisIndex = (level8.debrisIndex + 1) % level8.debrisBodies.size();
                            int index = 0;
                            while (index < debris.length) {
                                Body piece = debris[index];
                                d.a.c.h.e_2 pieceSprite = (d.a.c.h.e_2) piece.getUserData();
                                pieceSprite.b0 = (offset + 1) * 3 - 1;
                                // Pieces 0 and 2 sit 16 left of blockX with spin 7; all others sit
                                // 16 right with spin -7. Pieces 0 and 1 sit at +16 on y with y
                                // speed 17; the rest sit at -16 with 14. After dividing by 32,
                                // blockX 100 and blockY 200 put piece 0 at 2.625, 6.75.
                                if (index == 0) {
                                    piece.setTransform((blockX - 16.0f) / 32.0f, (16.0f + blockY) / 32.0f, 0.0f);
                                    piece.setLinearVelocity(-2.0f, 17.0f);
                                    piece.setAngularVelocity(7.0f);
                                } else if (index == 1) {
                                    piece.setTransform((blockX + 16.0f) / 32.0f, (16.0f + blockY) / 32.0f, 0.0f);
                                    piece.setLinearVelocity(2.0f, 17.0f);
                                    piece.setAngularVelocity(-7.0f);
                                } else if (index == 2) {
                                    piece.setTransform((blockX - 16.0f) / 32.0f, (blockY - 16.0f) / 32.0f, 0.0f);
                                    piece.setLinearVelocity(-2.0f, 14.0f);
                                    piece.setAngularVelocity(7.0f);
                                } else {
                                    piece.setTransform((blockX + 16.0f) / 32.0f, (blockY - 16.0f) / 32.0f, 0.0f);
                                    piece.setLinearVelocity(2.0f, 14.0f);
                                    piece.setAngularVelocity(-7.0f);
                                }
                                index++;
                            }
                            enemy.level.removeEntity(enemy, false);

                            // cellX > 1 keeps cellX - 2 a valid index. If that grid cell is empty,
                            // a static 64 by 32 body tagged "enemy_obstacle" is created at n and
                            // at c.b.a.a.a_2.a(t, 2, o_2, 16).
                            if (enemy.cellX > 1 &&
                                enemy.level.blockGrid[enemy.cellX - 2][enemy.cellY] == null) {
                                d.a.d.a.a.a_2 world = enemy.level.physicsWorld;
                                float obstacle_x = enemy.n;
                                float obstacle_y = c.b.a.a.a_2.a(enemy.t, 2, enemy.o_2, 16.0f);
                                Body obstacle = b.f.b.b_2.r(
                                    world, obstacle_x, obstacle_y, 64.0f, 32.0f,
                                    BodyDef.BodyType.StaticBody, GameLevel.obstacleFixtureDef);
                                obstacle.setUserData("enemy_obstacle");
                            }
                        } else {
                            // Regular bounce
                            if (enemy.level.app.blockHitSound != null) enemy.level.app.blockHitSound.f();
                            // An unpowered player on an empty block gets only the sound and a
                            // normal bounce. The block stays unspent and can be hit again.
                            enemy.playBounce(false);
                        }
                    }
                }
            }
        }
    }
}
