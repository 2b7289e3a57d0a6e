/*
 * Drives the real game in Robolectric from the main menu into a level, then checks how hit blocks,
 * items and moving platforms change coins, score, power and the player's place. Every test first
 * calls start, which taps past the menu, writes the starting power to the "levels" preferences,
 * starts level n through SceneSwitcher and adds a handler that disables enemies as they appear.
 * Helpers then move the player's body directly (stand, ride) or hold HUD buttons (press, hit), and
 * let game time pass with idle. The block, all and one lookups search the level's children, so
 * each test finds its object after the level is built. The session is finished after every test.
 */
package com.among;

import android.content.Context;
import android.view.MotionEvent;

import app.game.GameManager;
import app.game.SceneSwitcher;
import app.game.hazard.FallingPlatform;
import app.game.hazard.GroundedEntity;
import app.game.hazard.MovingBlock;
import app.game.hazard.StompTrigger;
import app.game.hazard.TriggerPlatform;
import app.game.level.BonusTrigger;
import app.game.level.ContactPlatform;
import app.game.level.EndPlatformTrigger;
import app.game.level.GameLevel;
import app.game.level.HazardBody;
import app.game.level.TriggerBlock;

import com.badlogic.gdx.physics.box2d.Body;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Blocks, items and platforms in the level as the game starts it (main menu, then the level the
 * level select starts). Where a test needs the player at a given place it puts the body there;
 * jumps and shots go through the HUD.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h704dp-land")
public class BlocksTest {
    /**
     * All presses use the same HUD row PAD_Y, and JUMP_X or SHOOT_X picks the button on it.
     */
    static final float PAD_Y = 90, JUMP_X = 1110, SHOOT_X = 950;

    /**
     * Created anew by start in each test and finished in end, so no game state carries from one
     * test into the next.
     */
    Play game;
    /**
     * Set by start; every helper reads it, so start must run before any of them.
     */
    GameLevel level;

    @After
    public void end() {
        // A test can fail before start assigns game, so the guard keeps end from adding a
        // NullPointerException.
        if (game != null) game.finish();
    }

    /** Level n, started as its level button starts it; power 1 = big, 2 = fire. */
    GameLevel start(int n, int power) {
        // Waits four seconds of game time, taps once at 600,130, then waits two more before the
        // level is started.
        game = Play.start().idle(4).tap(600, 130).idle(2);
        // The power is written before startLevel so the level starts with it: 0 small, 1 big, 2
        // fire.
        game.activity.getSharedPreferences("levels", Context.MODE_PRIVATE).edit().putInt("playerState", power).apply();
        SceneSwitcher.instance.startLevel(game.activity.b, n);
        // The 3.5 s lets the level finish opening before its fields are read.
        game.idle(3.5);
        level = GameManager.instance.gameLevel;
        assertEquals(n, level.currentLevel);
        // Requires that no listed type is still waiting in unbuilt, so every block, item and
        // platform the tests look up already exists as a child; otherwise one() or block() would
        // fail.
        assertTrue(level.unbuilt.stream().noneMatch(o -> o.type.matches(
                "brick|qblock|stomp|coin|trampoline|platform|lift|spinner|zigzag|pendulum|balloon|tracker")));
        // Enemies are disabled only after the build check, once the level is complete.
        withoutEnemies();
        return level;
    }

    /** Enemies and hazards leave the level as they appear, to keep out of these tests. */
    void withoutEnemies() {
        level.p0(new d.a.b.d.c_2() {
            @Override
            public void N(float secondsElapsed) {
                // Walks a copy of level.j so that changes to the list made during the sweep cannot
                // upset the loop.
                for (d.a.c.b_2 child : new ArrayList<>(level.j)) {
                    if (!enemy(child.getClass())) continue;
                    child.V();
                    // Walks up the class chain because a Body field may be declared in any
                    // superclass; each non-static Body found is deactivated, so the physics world
                    // stops colliding with it.
                    for (Class<?> c = child.getClass(); c != null; c = c.getSuperclass()) {
                        for (Field field : c.getDeclaredFields()) {
                            if (field.getType() != Body.class || Modifier.isStatic(field.getModifiers())) continue;
                            try {
                                field.setAccessible(true);
                                Body body = (Body) field.get(child);
                                // The null check skips Body fields that are not set.
                                if (body != null) body.setActive(false);
                            } catch (IllegalAccessException e) {
                                // Rethrown unchecked so a reflection failure stops the test at
                                // once.
                                throw new IllegalStateException(e);
                            }
                        }
                    }
                }
            }
        });
        // A short idle lets the handler sweep once before the test goes on.
        game.idle(0.05);
    }

    /**
     * True for any class that is in, or inherits from a class in, a package beginning
     * "app.enemies.", so subclasses declared elsewhere also count.
     */
    static boolean enemy(Class<?> c) {
        for (; c != null; c = c.getSuperclass()) {
            if (c.getName().startsWith("app.enemies.")) return true;
        }
        return false;
    }

    /**
     * Holds the button at x for the given game time, then releases it; the extra 0.05 s lets the
     * release be handled before the caller reads state.
     */
    void press(float x, double seconds) {
        game.touchScreen(MotionEvent.ACTION_DOWN, x, PAD_Y);
        game.idle(seconds);
        game.touchScreen(MotionEvent.ACTION_UP, x, PAD_Y);
        game.idle(0.05);
    }

    /** Puts the player's body with its feet on the given height. */
    void stand(float x, float top) {
        // Velocity is cleared first so the move does not keep earlier motion.
        level.player.body.setLinearVelocity(0, 0);
        // Converts pixels to body units at 32 per unit and puts the centre 45 above the feet; for
        // example top 100 gives y (100 + 45) / 32 = 4.53.
        level.player.body.setTransform(x / 32f, (top + 45) / 32f, 0);
        // 0.3 s lets the body settle before the caller acts.
        game.idle(0.3);
    }

    /** Stands under the block and jumps into it. */
    void hit(d.a.c.a_2 block) {
        // The block's n is the x of the stand, so the jump goes straight up into it.
        stand(block.n, level.groundTop);
        // The jump is held for 0.6 s and then 0.6 s more pass, so the block has reacted and the
        // player is down again; one hit takes 1.55 s of game time in all.
        press(JUMP_X, 0.6);
        game.idle(0.6);
    }

    static String item(GameLevel.HitBlock block) {
        // The item name is b of the map object's second entry, or "" when it has one entry or
        // none; block("brick", "") therefore finds a plain brick.
        return block.mapObject.e.size() > 1 ? block.mapObject.e.get(1).b : "";
    }

    GameLevel.HitBlock block(String type, String item) {
        // Returns the first match in level.j order and fails with the type and item when none
        // exists.
        for (d.a.c.b_2 child : level.j) {
            if (child instanceof GameLevel.HitBlock && ((GameLevel.HitBlock) child).mapObject.type.equals(type)
                    && item((GameLevel.HitBlock) child).equals(item)) {
                return (GameLevel.HitBlock) child;
            }
        }
        throw new AssertionError("no " + type + " with " + item);
    }

    <T> List<T> all(Class<T> kind) {
        List<T> found = new ArrayList<>();
        // Searches the level and its itemLayer, in that order; a child held in both would be
        // listed twice.
        for (d.a.c.a_2 parent : new d.a.c.a_2[] {level, level.itemLayer}) {
            for (d.a.c.b_2 child : parent.j) {
                if (kind.isInstance(child)) found.add(kind.cast(child));
            }
        }
        return found;
    }

    <T> T one(Class<T> kind) {
        List<T> found = all(kind);
        // Fails with the simple class name unless exactly one such child exists.
        assertEquals(kind.getSimpleName(), 1, found.size());
        return found.get(0);
    }

    // ---- blocks hit from below ----

    @Test
    public void coinBrickPaysOnceAndIsSpent() {
        start(1, 0);
        GameLevel.HitBlock brick = block("brick", "coin");
        assertFalse(brick.multiCoin);
        hit(brick);
        // One coin pays 50 points.
        assertEquals(1, level.coins);
        assertEquals(50, level.score);
        assertTrue(brick.spent);
        assertEquals(1, brick.b0);
        // The hit also leaves exactly one IntroLevel among the level's children.
        assertEquals(1, all(app.level.IntroLevel.class).size());
        assertTrue(game.describe().contains("Coins 1"));
        // A second hit on the spent brick changes neither coins nor score.
        hit(brick);
        assertEquals(1, level.coins);
        assertEquals(50, level.score);
    }

    @Test
    public void multiCoinBrickPaysOnEveryHitUntilItsTimeRunsOut() {
        // Level 3's coin brick is the multi-coin kind, unlike level 1's.
        start(3, 0);
        GameLevel.HitBlock brick = block("brick", "coin");
        assertTrue(brick.multiCoin);
        hit(brick);
        game.idle(0.3);
        // Two hits 1.85 s apart both pay a coin, so the first hit does not spend the brick.
        hit(brick);
        assertEquals(2, level.coins);
        assertEquals(100, level.score);
        assertFalse(brick.spent);
        // 3 s after the first hit: the next pays the last coin and spends the block
        game.idle(1.5);
        hit(brick);
        assertTrue(brick.spent);
        // Once spent, a fourth hit pays nothing: coins stay at 3.
        hit(brick);
        assertEquals(3, level.coins);
    }

    @Test
    public void bigPlayerBreaksAnEmptyBrick() {
        // Power 1 starts the player big, which is what lets the brick break.
        start(1, 1);
        GameLevel.HitBlock brick = block("brick", "");
        hit(brick);
        assertEquals(1, level.blocksDestroyed);
        // A broken brick scores 10.
        assertEquals(10, level.score);
        assertFalse(brick.c_4);
        Body[] pieces = level.debrisBodies.get(0);
        // The first set of debris bodies is awake and moving up or down at once.
        assertTrue(pieces[0].isAwake() && pieces[0].getLinearVelocity().y != 0);
        assertEquals(2, ((d.a.c.h.e_2) pieces[0].getUserData()).b0);
        // the block's bodies are gone: the player jumps through where it was
        game.idle(0.5);
        // After 0.5 s both bodies of the brick are inactive and it has left the level.
        assertFalse(brick.leftBody.isActive() || brick.rightBody.isActive());
        assertFalse(level.j.contains(brick));
        float top = level.player.o_2;
        press(JUMP_X, 0.6);
        game.idle(0.1);
        // Within 0.1 s of the jump the player's o_2 is more than 32 above the brick's, so the
        // player rises through the space the brick filled.
        assertTrue(level.player.o_2 > brick.o_2 + 32);
        game.idle(1);
        // The player falls back to the height the jump started from, within 2.
        assertEquals(top, level.player.o_2, 2f);
    }

    @Test
    public void smallPlayerOnlyBumpsAnEmptyBrick() {
        start(1, 0);
        GameLevel.HitBlock brick = block("brick", "");
        hit(brick);
        assertEquals(0, level.blocksDestroyed);
        assertTrue(brick.c_4 && brick.leftBody.isActive() && !brick.spent);
        // After the bump the brick is back exactly at restY.
        assertEquals(brick.restY, brick.o_2, 0f);
    }

    @Test
    public void mushroomGrowsTheSmallPlayer() {
        start(1, 0);
        GroundedEntity face = one(GroundedEntity.class);
        // A small player's hit on a "mush" block releases a ContactPlatform.
        hit(block("qblock", "mush"));
        assertEquals(5, face.b0);
        ContactPlatform mushroom = one(ContactPlatform.class);
        // One second lets the mushroom get its body and start moving sideways.
        game.idle(1);
        assertNotNull(mushroom.body);
        assertTrue(mushroom.body.getLinearVelocity().x != 0);
        // The feet 45 below the mushroom's o_2 put the player's centre on it, which collects it.
        stand(mushroom.n, mushroom.o_2 - 45);
        assertEquals(1, level.player.powerState);
        assertEquals(100, level.score);
        assertTrue(mushroom.collected && !mushroom.c_4);
    }

    @Test
    public void flowerGivesFireAndTheFireballFlies() {
        // A big player hitting the same "mush" block gets an EndPlatformTrigger and no
        // ContactPlatform.
        start(1, 1);
        GameLevel.HitBlock block = block("qblock", "mush");
        hit(block);
        assertTrue(all(ContactPlatform.class).isEmpty());
        EndPlatformTrigger flower = one(EndPlatformTrigger.class);
        game.idle(0.5);
        // Standing on top of the block (its o_2 plus 32) puts the player on the flower.
        stand(flower.n, block.o_2 + 32);
        assertEquals(2, level.player.powerState);
        assertEquals(100, level.score);
        game.idle(1.5);
        press(SHOOT_X, 0.1);
        // Picks the first fireball whose body is active, which is the one just fired.
        HazardBody fireball = level.fireballs.stream().filter(b -> b.body.isActive()).findFirst().orElse(null);
        assertNotNull(fireball);
        float x = fireball.n;
        game.idle(0.1);
        // In 0.1 s the fireball must move more than 20 along x.
        assertTrue(fireball.c_4 && fireball.n > x + 20);
    }

    @Test
    public void starGivesInvincibilityThatEnds() {
        start(2, 0);
        hit(block("qblock", "star"));
        TriggerBlock star = one(TriggerBlock.class);
        game.idle(1);
        // Putting the player's centre on the star collects it at once.
        level.player.body.setTransform(star.n / 32f, star.o_2 / 32f, 0);
        game.idle(0.05);
        assertEquals(250, level.score);
        assertTrue(level.player.musicPaused);
        // While the star runs, the player has musicPaused set and the star music plays.
        assertTrue(level.music == GameManager.instance.starMusic && level.music.isPlaying());
        // another star while this one runs: the level's music still comes back
        game.idle(1);
        // A second playWarp(50) 1 s into the first.
        level.player.playWarp(50);
        // 16 s outlasts both, so the check covers the overlapping case.
        game.idle(16);
        assertFalse(level.player.musicPaused);
        assertTrue(level.music == GameManager.instance.primaryMusic && level.music.isPlaying());
    }

    @Test
    public void diamondIsWorthPoints() {
        start(3, 0);
        // Level 3 holds the diamond block.
        hit(block("qblock", "diamond"));
        BonusTrigger diamond = one(BonusTrigger.class);
        game.idle(1);
        level.player.body.setTransform(diamond.n / 32f, diamond.o_2 / 32f, 0);
        game.idle(0.05);
        // A diamond scores 350.
        assertEquals(350, level.score);
        assertFalse(diamond.c_4);
    }

    @Test
    public void balloonCarriesThePlayerToTheSky() {
        start(4, 0);
        GameLevel.HitBlock block = block("qblock", "baloon");
        hit(block);
        d.a.c.h.d_2 balloon = null;
        for (d.a.c.b_2 child : level.j) {
            // Only a child of exactly class d.a.c.h.d_2 whose u is 100 is taken; the last one in
            // level.j wins.
            if (child.getClass() == d.a.c.h.d_2.class && ((d.a.c.a_2) child).u == 100) balloon = (d.a.c.h.d_2) child;
        }
        assertNotNull(balloon);
        // on its way up from the block to 160 above it
        assertTrue(balloon.o_2 > block.o_2 && balloon.o_2 < block.o_2 + 150);
        game.idle(2);
        // After 2 s more it stops 160 above the block, within 1.
        assertEquals(block.o_2 + 160, balloon.o_2, 1f);
        // Putting the player on the balloon starts the ride; 3 s reach the sky area.
        level.player.body.setTransform(balloon.n / 32f, balloon.o_2 / 32f, 0);
        game.idle(3);
        assertSky();
    }

    void assertSky() {
        d.a.d.b.d_2 sky = level.bonusArea;
        // The level's bonusArea must carry the "kind" property "sky".
        assertEquals("sky", GameLevel.property(sky.e, "kind"));
        // The player's n must lie between the area's a and a + c.
        assertTrue(level.player.n > sky.a && level.player.n < sky.a + sky.c);
        game.idle(2);
        // Two seconds later the player stands on the ground (groundTop + 45 for the centre) and is
        // out of the door state.
        assertEquals(level.groundTop + 45, level.player.o_2, 3f);
        assertFalse(level.player.mInDoor);
    }

    @Test
    public void hiddenBlockAppearsWhenHit() {
        start(5, 0);
        GroundedEntity face = null;
        for (GroundedEntity each : all(GroundedEntity.class)) {
            // Keeps the last GroundedEntity whose c_4 is false; its leftGround is inactive until
            // hit.
            if (!each.c_4) face = each;
        }
        assertNotNull(face);
        assertFalse(face.leftGround.isActive());
        hit(face);
        // A hidden block counts in hiddenBlocks and pays one coin.
        assertEquals(1, level.hiddenBlocks);
        assertEquals(1, level.coins);
        assertTrue(face.c_4 && face.leftGround.isActive());
        // solid now: the player lands on it
        stand(face.n, face.o_2 + 100);
        game.idle(0.5);
        // At rest the player's centre is 32 plus 45 above the block's o_2, within 3.
        assertEquals(face.o_2 + 32 + 45, level.player.o_2, 3f);
    }

    // ---- the other blocks ----

    @Test
    public void crumblingBlockGivesWayUnderThePlayer() {
        start(2, 0);
        // The first StompTrigger in all() order; pendingCount is noted to check its change.
        StompTrigger block = all(StompTrigger.class).get(0);
        int pending = level.pendingCount;
        stand(block.n, block.o_2 + 32);
        // 0.2 s of standing sets b0 to 1; after 0.6 s more the block and its ground body are gone
        // and pendingCount is down by one.
        game.idle(0.2);
        assertEquals(1, block.b0);
        game.idle(0.6);
        assertFalse(block.c_4 || block.groundBody.isActive());
        assertEquals(pending - 1, level.pendingCount);
        game.idle(0.3);
        // With no block under it the player falls below where the block was.
        assertTrue(level.player.o_2 < block.o_2);
    }

    @Test
    public void trampolineLaunchesThePlayer() {
        start(1, 0);
        // a missing bounce sound does not stop the launch
        GameManager.instance.bounceSound = null;
        TriggerPlatform pad = all(TriggerPlatform.class).get(0);
        // The player starts 150 above the pad and drops onto it.
        stand(pad.n, pad.o_2 + 150);
        float top = 0;
        // Samples the highest o_2 at each 1/60 s frame for two seconds; the peak must top the pad
        // by more than 400.
        for (int i = 0; i < 120; i++) {
            game.idle(1 / 60.0);
            top = Math.max(top, level.player.o_2);
        }
        assertTrue("rose to " + top, top > pad.o_2 + 400);
    }

    @Test
    public void looseCoinsAreTaken() {
        start(1, 0);
        List<GameLevel.LooseCoin> coins = all(GameLevel.LooseCoin.class);
        GameLevel.LooseCoin coin = coins.get(0);
        level.player.body.setTransform(coin.n / 32f, coin.o_2 / 32f, 0);
        // Touching the coin collects it at once for 1 coin and 50 points.
        game.idle(0.05);
        assertEquals(1, level.coins);
        assertEquals(50, level.score);
        assertFalse(coin.c_4);
        game.idle(1);
        // A second later the taken coin has left the level, so the count drops by one.
        assertEquals(coins.size() - 1, all(GameLevel.LooseCoin.class).size());
    }

    @Test
    public void trackerScoresOncePassed() {
        start(1, 0);
        GameLevel.Tracker tracker = one(GameLevel.Tracker.class);
        // Standing 100 past the tracker on the ground passes it.
        stand(tracker.n + 100, level.groundTop);
        game.idle(0.5);
        // A tracker adds exactly 1 to the score and sets scored.
        assertEquals(1, level.score);
        assertTrue(tracker.scored);
    }

    // ---- platforms ----

    /** The player stands on the platform and stays on it while it moves. */
    void ride(d.a.c.a_2 platform, double seconds) {
        // Half of u times the vertical scale is half the platform's height, so the feet go on its
        // top; for example u 32 at scale 1 puts the feet at o_2 + 16.
        stand(platform.n, platform.o_2 + platform.u * platform.getScaleY() / 2);
        // One check per 0.1 s: 10 checks per second, so 0.5 gives 5; each time the player's centre
        // must be 45 above the top, within 6.
        for (int i = 0; i < seconds * 10; i++) {
            game.idle(0.1);
            assertEquals("on the platform", platform.o_2 + platform.u * platform.getScaleY() / 2 + 45,
                    level.player.o_2, 6f);
        }
    }

    @Test
    public void movingPlatformCarriesThePlayerAcross() {
        // Level 4's single FallingPlatform moves sideways.
        start(4, 0);
        FallingPlatform platform = one(FallingPlatform.class);
        float x = platform.n;
        ride(platform, 1);
        assertTrue(platform.n != x);
        // After the ride the player is within 8 of the platform along x, so it was carried.
        assertEquals(platform.n, level.player.n, 8f);
    }

    @Test
    public void movingPlatformCarriesThePlayerUp() {
        // Level 2's FallingPlatform moves up.
        start(2, 0);
        FallingPlatform platform = one(FallingPlatform.class);
        float y = platform.o_2, top = y;
        ride(platform, 0.5);
        // In half a second it rises more than 50.
        assertTrue(platform.o_2 > y + 50);
        // Samples the highest o_2 over two more seconds; the peak is where the platform turns.
        for (int i = 0; i < 40; i++) {
            game.idle(0.05);
            top = Math.max(top, platform.o_2);
        }
        // it turns at its range (5 tiles of 32) above where it started
        assertEquals(y + platform.range, top, 10f);
    }

    @Test
    public void liftColumnCarriesThePlayerDown() {
        // Level 42 holds five MovingBlocks; the third in all() order is ridden.
        start(42, 0);
        List<MovingBlock> blocks = all(MovingBlock.class);
        assertEquals(5, blocks.size());
        MovingBlock block = blocks.get(2);
        float y = block.o_2;
        ride(block, 0.5);
        // Half a second takes the block more than 50 down.
        assertTrue(block.o_2 < y - 50);
    }

    @Test
    public void wheelCarriesThePlayerRound() {
        start(41, 0);
        GameLevel.SpinnerHost wheel = one(GameLevel.SpinnerHost.class);
        // Half a second first lets the wheel start moving.
        game.idle(0.5);
        float x = wheel.n;
        ride(wheel, 0.5);
        // The wheel's n grows by more than 30 in half a second, and the player stays within 8 of
        // it.
        assertTrue(wheel.n > x + 30);
        assertEquals(wheel.n, level.player.n, 8f);
    }

    @Test
    public void zigzagBarCarriesThePlayer() {
        // Level 21's bar moves right and up at once: both n and o_2 gain more than 30 in half a
        // second.
        start(21, 0);
        GameLevel.BarHost bar = one(GameLevel.BarHost.class);
        float x = bar.n, y = bar.o_2;
        ride(bar, 0.5);
        assertTrue(bar.n > x + 30 && bar.o_2 > y + 30);
        assertEquals(bar.n, level.player.n, 8f);
    }

    @Test
    public void pendulumTiltsUnderThePlayer() {
        start(22, 0);
        GameLevel.PendulumHazard pendulum = one(GameLevel.PendulumHazard.class);
        // The player stands 90 right of the pendulum's centre, on its top (o_2 + 16).
        stand(pendulum.n + 90, pendulum.o_2 + 16);
        game.idle(1);
        // After a second the body's angle is below -0.3 radians, negative being clockwise in
        // Box2D, so it tilts down on the player's side.
        assertTrue(pendulum.body.getAngle() < -0.3f);
        // The player is still above o_2 - 60, still on the tilted pendulum.
        assertTrue(level.player.o_2 > pendulum.o_2 - 60);
    }

    @Test
    public void balloonOnTheGroundCarriesThePlayerToTheSky() {
        start(11, 0);
        GameLevel.Balloon balloon = one(GameLevel.Balloon.class);
        game.idle(1);
        // The player stands on the ground 100 left of the balloon.
        stand(balloon.n - 100, level.groundTop);
        // A 0.5 s hold at x 250 must leave mInDoor set.
        game.touchScreen(MotionEvent.ACTION_DOWN, 250, PAD_Y);
        game.idle(0.5);
        game.touchScreen(MotionEvent.ACTION_UP, 250, PAD_Y);
        assertTrue(level.player.mInDoor);
        game.idle(2.5);
        assertSky();
        // back down its pipe, with the level's music
        d.a.d.b.d_2 exit = LevelTest.pipe(level, "back");
        // The pipe's x is its a plus half of c, and the map's pixel height minus its b gives the y
        // the bodies use.
        stand(exit.a + exit.c / 2f, level.map.heightInPixels() - exit.b);
        // A 0.1 s hold at x 780 enters the pipe, and 4.5 s bring the player out.
        press(780, 0.1);
        game.idle(4.5);
        d.a.d.b.d_2 out = level.find("out");
        // The player must come out at the centre of the "out" object, within 2, with the primary
        // music playing.
        assertEquals(out.a + out.c / 2f, level.player.n, 2f);
        assertTrue(level.music == GameManager.instance.primaryMusic && level.music.isPlaying());
    }
}
