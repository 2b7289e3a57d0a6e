/*
 * Exercises level 1's enemies and hazards under Robolectric by driving the real game and then
 * reading entity fields. Each test starts the level through the menus with startLevel1, builds the
 * kinds it needs with add, places the player with dropOnto or setTransform, and then advances time
 * in 0.05-second steps through track or within. The fields game and level are shared by every
 * helper, so startLevel1 (or the shell test's own start) must run before any of them. end finishes
 * the game after each test.
 */
package com.among;

import android.view.MotionEvent;

import app.enemies.Enemy;
import app.game.GameManager;
import app.game.level.ChasingEnemy;
import app.game.level.FlyingEnemy;
import app.game.level.GameLevel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Enemies and hazards in level 1 as the game starts it. A test builds the kinds it needs through
 * the level's own buildEnemy (a map object at the given place) on the first stretch of ground
 * (x 0..1024, ground top 128; the gap 1024..1152), and puts the player where it needs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h704dp-land")
public class EnemiesTest {
    /**
     * GAP is a left edge inside the gap, so a one-tile object there spans 1056..1120 and touches
     * neither ground edge.
     */
    static final float GROUND = 128, GAP = 1056;

    Play game;
    GameLevel level;

    @After
    public void end() {
        if (game != null) game.finish();
    }

    void startLevel1() {
        // The 4 s wait covers the splash. The first tap opens level select, the second picks level
        // 1, and the last 3.5 s lets the level open. These screen places must follow the menus'
        // layout.
        game = Play.start().idle(4).tap(600, 130).idle(2).tap(300, 590).idle(3.5);
        // Read once here, so a test that switches levels must read GameManager.instance.gameLevel
        // again.
        level = GameManager.instance.gameLevel;
        assertNotNull(level);
    }

    /** Builds a kind from a one-tile-wide map object whose bottom edge is at the given scene y. */
    @SuppressWarnings("unchecked")
    <T extends d.a.c.a_2> T add(String kind, float left, float bottom, int height) {
        // The copy is taken before building because buildEnemy changes level.j. The new entity is
        // then the first element missing from the copy.
        List<d.a.c.b_2> before = new ArrayList<d.a.c.b_2>(level.j);
        // Map objects count y from the top, so bottom 128 with height 64 gives 704 - 128 - 64 =
        // 512. The width is always one 64-unit tile.
        assertTrue(level.buildEnemy(new d.a.d.b.d_2(null, kind, (int) left, (int) (704 - bottom - height), 64, height)));
        for (d.a.c.b_2 child : level.j) {
            // Because of erasure, a wrong T is only caught at the caller's assignment.
            if (!before.contains(child)) return (T) child;
        }
        // Kinds not put into level.j at once fall back to the last entry of level.enemies. The bee
        // is one of these, since it joins level.j only near the camera.
        return (T) level.enemies.get(level.enemies.size() - 1);
    }

    <T extends d.a.c.a_2> T add(String kind, float left) {
        // Standing on the first stretch of ground, one tile high.
        return add(kind, left, GROUND, 64);
    }

    /** Drops the player (still) with its feet the given height above the entity's top. */
    void dropOnto(d.a.c.a_2 entity, float dx, float height) {
        // With o_2 160, u 64, scale 1 and height 40, y is 160 + 32 + 40 + 45 = 277.
        float y = entity.o_2 + entity.u * entity.getScaleY() / 2 + height + 45;
        // Body positions are the scene values divided by 32, so 277 becomes about 8.66. dx is
        // added to the entity's n.
        level.player.body.setTransform((entity.n + dx) / 32f, y / 32f, 0);
        // Velocity is zeroed so the player falls from rest instead of keeping earlier motion.
        level.player.body.setLinearVelocity(0, 0);
    }

    /** Lets the game run, keeping the lowest and highest x and y the entity had: {minX, maxX, minY, maxY}. */
    float[] track(d.a.c.a_2 entity, double seconds) {
        // Starts from the current values, so an entity that never moves gives min equal to max.
        float[] r = {entity.n, entity.n, entity.o_2, entity.o_2};
        // Runs seconds * 20 steps of 0.05 s, so 1.5 s is 30 samples. A peak between samples is
        // missed, which the callers' tolerances allow for.
        for (int i = 0; i < seconds * 20; i++) {
            game.idle(0.05);
            r[0] = Math.min(r[0], entity.n);
            r[1] = Math.max(r[1], entity.n);
            r[2] = Math.min(r[2], entity.o_2);
            r[3] = Math.max(r[3], entity.o_2);
        }
        return r;
    }

    <T> List<T> all(Class<T> kind) {
        // Only level.j is searched, so kinds held only in level.enemies are not found.
        List<T> found = new ArrayList<T>();
        for (d.a.c.b_2 child : level.j) {
            if (kind.isInstance(child)) found.add(kind.cast(child));
        }
        return found;
    }

    /** Lets the game run until the condition holds (true) or the time is up (false). */
    boolean within(double seconds, java.util.function.BooleanSupplier condition) {
        // The condition is checked before each step, so one that is already true returns at once
        // without advancing the game.
        for (int i = 0; i < seconds * 20 && !condition.getAsBoolean(); i++) {
            game.idle(0.05);
        }
        // The last check decides the result, so a condition met on the final step still counts.
        return condition.getAsBoolean();
    }

    static boolean knockedOut(Enemy enemy) {
        // All three must hold. get(0) expects the body to have at least one fixture.
        return enemy.frozen && enemy.hitsRemaining == 0 && enemy.body.getFixtureList().get(0).isSensor();
    }

    // ---- the rules ----

    @Test
    public void stompedEnemyIsSquashed() {
        startLevel1();
        Enemy crab = add("walker", 500);
        // One step passes before dropOnto, which reads the crab's fields as they are at that
        // moment.
        game.idle(0.05);
        dropOnto(crab, 0, 40);
        game.idle(0.3);
        assertTrue(crab.frozen);
        assertEquals(crab.K0() - 1, crab.b0);
        assertEquals(1, level.enemiesKilled);
        // One stomp: one kill and 100 points.
        assertEquals(100, level.score);
        assertFalse(level.player.hurt);
        // the player bounced off it
        assertTrue(level.player.body.getLinearVelocity().y > 0 || level.player.o_2 > crab.o_2 + 60);
        // it fades out and is gone
        game.idle(3.5);
        // After 3.5 s more the crab's c_4 is false.
        assertFalse(crab.c_4);
    }

    @Test
    public void snailIsRiddenNotStomped() {
        startLevel1();
        Enemy snail = add("snail", 700);
        game.idle(0.3);
        dropOnto(snail, 0, 40);
        game.idle(0.3);
        // x is read after landing, so the next second measures only the ride.
        float x = level.player.n;
        game.idle(1);
        assertFalse(snail.frozen || level.player.hurt);
        assertEquals(0, level.score);
        // on its back, carried along as it walks
        assertTrue(level.player.n < x - 90);
        // For u 64 the player's o_2 stays within 2 of the snail's o_2 + 32 + 46, that is 78 above
        // it.
        assertEquals(snail.o_2 + snail.u / 2 + 46, level.player.o_2, 2f);
    }

    @Test
    public void smallPlayerDiesOnAnEnemyThatCannotBeStomped() {
        startLevel1();
        Enemy saw = add("saw", 500);
        game.idle(0.05);
        dropOnto(saw, 0, 40);
        game.idle(0.5);
        assertTrue(level.player.hurt);
        // One death takes lives from 3 to 2. The saw stays unfrozen because it is not stomped.
        assertEquals(2, level.player.lives);
        assertFalse(saw.frozen);
    }

    @Test
    public void bigPlayerGetsSmallAndBlinksAndIsSafeMeanwhile() {
        startLevel1();
        // The growth is given 1.2 s to end before the saw appears.
        level.player.setState(1);
        game.idle(1.2);
        Enemy saw = add("saw", 500);
        game.idle(0.05);
        // Beside the saw, 60 to its left, at scene height 175 (about 5.47 in body units).
        level.player.body.setTransform((saw.n - 60) / 32f, 175 / 32f, 0);
        game.idle(0.3);
        assertEquals(0, level.player.powerState);
        assertTrue(level.player.mActionLocked);
        assertFalse(level.player.hurt);
        // while it blinks, touching the saw again does nothing
        level.player.body.setTransform((saw.n - 150) / 32f, 175 / 32f, 0);
        game.idle(0.2);
        level.player.body.setTransform((saw.n - 60) / 32f, 175 / 32f, 0);
        game.idle(0.2);
        assertFalse(level.player.hurt);
        assertEquals(3, level.player.lives);
        // once it is over, the small player dies on it
        game.idle(1.5);
        // Checked before the second touch, so the death that follows comes after the blink has
        // ended.
        assertFalse(level.player.mActionLocked);
        level.player.body.setTransform((saw.n - 150) / 32f, 175 / 32f, 0);
        game.idle(0.2);
        level.player.body.setTransform((saw.n - 60) / 32f, 175 / 32f, 0);
        game.idle(0.2);
        assertTrue(level.player.hurt);
    }

    @Test
    public void fireballKnocksAnEnemyOut() {
        startLevel1();
        // Power state 2, the one with fireballs in this test, followed by the same 1.2 s wait as
        // the growth.
        level.player.setState(2);
        game.idle(1.2);
        Enemy beetle = add("beetle", 300);
        game.idle(0.05);
        // The fire place is held for 0.2 s, and the checks run right after release with no further
        // step.
        game.touchScreen(MotionEvent.ACTION_DOWN, 950, 90);
        game.idle(0.2);
        game.touchScreen(MotionEvent.ACTION_UP, 950, 90);
        assertTrue(knockedOut(beetle));
        assertEquals(1, level.enemiesKilled);
        assertEquals(100, level.score);
        // the fireball burst on it
        assertFalse(level.fireballs.get(0).body.isActive());
        // knocked away from the shot, off the screen
        game.idle(2);
        // Added at 300, the beetle ends right of 340 and below 0, so it was thrown right and out.
        assertTrue(beetle.n > 340 && beetle.o_2 < 0);
    }

    @Test
    public void kickedShellKnocksOutTheEnemiesItHits() {
        // level 3's turtle and the crab on its stretch of ground, between the pipe "out" and the gap
        game = Play.start().idle(4);
        // Opens level 3 directly through the activity's b, skipping the menus, so level is read
        // again below.
        app.game.SceneSwitcher.instance.startLevel(game.activity.b, 3);
        game.idle(3.5);
        level = GameManager.instance.gameLevel;
        // The first Turtle and the first Walker in the map's enemies. get() throws if level 3 has
        // none.
        Enemy turtle = level.enemies.stream().filter(e -> e instanceof GameLevel.Turtle).findFirst().get();
        Enemy crab = level.enemies.stream().filter(e -> e instanceof GameLevel.Walker).findFirst().get();
        // the first stomp makes it a shell
        dropOnto(turtle, 10, 40);
        game.idle(0.3);
        assertTrue(turtle.transitioning);
        assertFalse(turtle.frozen);
        // Placed 100 right of the shell, so walking left runs into it.
        level.player.body.setTransform((turtle.n + 100) / 32f, 175 / 32f, 0);
        game.idle(0.3);
        // walking into the shell kicks it away, into the crab
        game.touchScreen(MotionEvent.ACTION_DOWN, 90, 90);
        // Polled while the left pad is still held, and the kick must come within 1 s.
        assertTrue(within(1, () -> turtle.flipped));
        game.touchScreen(MotionEvent.ACTION_UP, 90, 90);
        assertFalse(level.player.hurt);
        // Faster than 15 body units per second, moving left.
        assertTrue(turtle.body.getLinearVelocity().x < -15);
        assertTrue(within(1.5, () -> knockedOut(crab)));
        // 100 in total after the stomp, the kick and the crab.
        assertEquals(100, level.score);
        // the shell slides on
        assertTrue(turtle.flipped && !turtle.frozen);
    }

    @Test
    public void starPowerKnocksEnemiesOut() {
        startLevel1();
        // Called before the snowball is added, so the snowball is met during its effect.
        level.player.playWarp(10);
        Enemy snowball = add("snowball", 600);
        game.idle(1.5);
        assertTrue(knockedOut(snowball));
        assertFalse(level.player.hurt);
    }

    @Test
    public void enemiesWakeNearTheCamera() {
        startLevel1();
        Enemy frog = null;
        // Keeps the last Frog in level.enemies.
        for (Enemy enemy : level.enemies) {
            if (enemy instanceof GameLevel.Frog) frog = enemy;
        }
        assertNotNull(frog);
        game.idle(1);
        // Far from the camera the frog is neither activated nor has an active body.
        assertFalse(frog.activated);
        assertFalse(frog.body.isActive());
        // Scene x 1200, that is 37.5 in body units.
        level.player.body.setTransform(1200 / 32f, 175 / 32f, 0);
        game.idle(1);
        assertTrue(frog.activated);
        assertTrue(frog.n < 1690);
    }

    @Test
    public void enemiesTurnAtWallsAndAtEachOther() {
        startLevel1();
        Enemy crab = add("walker", 400);
        Enemy beetle = add("beetle", 650);
        game.idle(0.05);
        // Sent right at 3.5 body units per second, toward the beetle at 650.
        crab.body.setLinearVelocity(3.5f, 0);
        assertTrue(within(1.5, () -> crab.body.getLinearVelocity().x < 0));
        assertTrue(beetle.body.getLinearVelocity().x > 0);
        // More than 40 apart after both have turned, so they did not pass through each other.
        assertTrue(beetle.n - crab.n > 40);
        // a wall: the pipe's right side (x 1472); the camera comes near first (the map's frog put away)
        for (Enemy enemy : level.enemies) {
            if (enemy instanceof GameLevel.Frog) enemy.disableBody();
        }
        level.player.body.setTransform(1200 / 32f, 200 / 32f, 0);
        game.idle(0.5);
        // Added right of the pipe's right side at 1472, so walking left brings it to the wall.
        Enemy vbird = add("vbird", 1600);
        float[] v = track(vbird, 1.5);
        // Its lowest n stays between 1472 and 1520, so it stopped at the wall and did not pass it.
        assertTrue(v[0] > 1472 && v[0] < 1520);
        assertTrue(vbird.body.getLinearVelocity().x > 0);
    }

    @Test
    public void lavaKillsThePlayer() {
        startLevel1();
        // Starts at x 600 on the ground top.
        level.addLava(600, GROUND, 128, 20);
        // 64 past the lava's start and at standing height.
        level.player.body.setTransform(664 / 32f, 175 / 32f, 0);
        game.idle(0.5);
        assertTrue(level.player.hurt);
        // Lives go from 3 to 2.
        assertEquals(2, level.player.lives);
    }

    // ---- the other kinds ----

    @Test
    public void cannonFiresBallsThatKnockEnemiesOut() {
        startLevel1();
        app.game.level.ShooterEnemy cannon = add("cannon", 940);
        Enemy crab = add("walker", 750);
        // The first ball must appear within 2.5 s.
        assertTrue(within(2.5, () -> all(FlyingEnemy.class).size() == 1));
        FlyingEnemy ball = all(FlyingEnemy.class).get(0);
        // Over 30 left of the cannon and level with it within 1.
        assertTrue(ball.n < cannon.n - 30);
        assertEquals(cannon.o_2, ball.o_2, 1f);
        assertTrue(within(2, () -> knockedOut(crab)));
        // The ball stops at the crab. A count of 2 below means the frozen ball is still in
        // level.j.
        assertTrue(ball.frozen);
        // the next one four seconds after the first
        assertTrue(within(4.5, () -> all(FlyingEnemy.class).size() == 2));
    }

    @Test
    public void cactusRisesOutOfTheGroundAndSinksBack() {
        startLevel1();
        Enemy cactus = add("cactus", 700);
        // Taken at build time, while it is hidden.
        float hidden = cactus.o_2;
        // Its top, o_2 plus half its scaled u, is below the ground top.
        assertTrue(hidden + cactus.u * cactus.getScaleY() / 2 < GROUND);
        float[] y = track(cactus, 3);
        // Rises 105 within 1, then after 3 s more it is back at the start.
        assertEquals(hidden + 105, y[3], 1f);
        game.idle(3);
        assertEquals(hidden, cactus.o_2, 1f);
    }

    @Test
    public void birdDropsEggsThatKnockEnemiesOut() {
        startLevel1();
        // Bottom 384, so the map object's top y is 704 - 384 - 64 = 256.
        Enemy bird = add("bird", 800, 384, 64);
        List<ChasingEnemy> eggs = all(ChasingEnemy.class);
        // Polls for up to 120 steps of 0.05 s, that is 6 s, and stops at the first egg.
        for (int i = 0; i < 120 && eggs.isEmpty(); i++) {
            game.idle(0.05);
            eggs = all(ChasingEnemy.class);
        }
        assertEquals(1, eggs.size());
        ChasingEnemy egg = eggs.get(0);
        assertTrue(egg.o_2 < bird.o_2 && Math.abs(egg.n - bird.n) < 20);
        // a crab right under it
        Enemy crab = add("walker", egg.n - 32);
        game.idle(0.7);
        assertTrue(egg.o_2 < 300);
        assertTrue(knockedOut(crab));
        assertTrue(egg.frozen);
        // The score is 200 by this point, while the bird itself is left unfrozen.
        assertEquals(200, level.score);
        assertFalse(bird.frozen);
    }

    @Test
    public void icemanJumpsOutOfItsPit() {
        startLevel1();
        // Bottom 0 puts the map object at 704 - 0 - 64 = 640, at the bottom of the gap.
        d.a.c.a_2 iceman = add("fireball", GAP, 0, 64);
        assertTrue(iceman.o_2 < 0);
        float[] y = track(iceman, 3);
        // Its highest o_2 is 600 within 15, and it also goes below 0 again.
        assertEquals(600, y[3], 15f);
        assertTrue(y[2] < 0);
    }

    @Test
    public void thwompFallsOnThePlayerAndBecomesGround() {
        startLevel1();
        // Bottom 256, one tile above the ground tile a walker would stand on.
        Enemy thwomp = add("thwomp", 600, 256, 64);
        game.idle(1);
        assertFalse(thwomp.activated);
        // x 640 lies under the thwomp's tile, which spans 600..664.
        level.player.body.setTransform(640 / 32f, 175 / 32f, 0);
        game.idle(1);
        assertTrue(level.player.hurt);
        // It rests with o_2 at 128 + 64 = 192 and becomes ground to the player.
        assertEquals(GROUND + 64, thwomp.o_2, 2f);
        assertEquals("ground", thwomp.body.getUserData());
    }

    @Test
    public void beeJoinsNearTheCameraDivesAndFliesLeft() {
        startLevel1();
        Enemy bee = add("bee", 1700, 320, 64);
        game.idle(1);
        // Not yet in level.j, so add returned it from level.enemies.
        assertFalse(level.j.contains(bee));
        level.player.body.setTransform(1200 / 32f, 175 / 32f, 0);
        game.idle(0.2);
        assertTrue(level.j.contains(bee));
        float[] r = track(bee, 1.2);
        assertTrue(r[2] < level.player.o_2);
        r = track(bee, 1);
        // 1732 is the tile's middle (1700 + 32), and the bee must get more than 200 left of it.
        assertTrue(r[0] < 1732 - 200);
    }

    @Test
    public void firebarTurnsAndHurts() {
        startLevel1();
        // Made big first, so the bar shrinks the player to powerState 0 instead of killing it.
        level.player.setState(1);
        game.idle(1.2);
        GameLevel.Firebar bar = add("firebar", 250, 256, 64);
        game.idle(1);
        // After 1 s the bar has turned more than 50 either way.
        assertTrue(Math.abs(bar.getRotation()) > 50);
        assertTrue(within(7, () -> level.player.powerState == 0));
        assertFalse(level.player.hurt);
    }

    @Test
    public void theOtherKindsMoveAsTheirClassesSay() {
        startLevel1();
        // walkers: left at their speed
        for (String kind : new String[]{"walker", "beetle", "vbird", "snail", "hedgehog", "turtle"}) {
            Enemy enemy = add(kind, 700);
            float[] r = track(enemy, 1);
            // The kind is the failure message. A walker must cover more than 80 and end left of
            // 700.
            assertTrue(kind, r[1] - r[0] > 80 && enemy.n < 700);
            enemy.disableBody();
        }
        Enemy frog = add("frog", 700);
        float[] r = track(frog, 1.5);
        assertTrue(r[3] > GROUND + 150 && frog.n < 680);
        frog.disableBody();
        Enemy snowball = add("snowball", 700);
        r = track(snowball, 1);
        assertTrue(r[1] - r[0] > 250);
        snowball.disableBody();
        Enemy saw = add("saw", 700);
        game.idle(0.5);
        assertTrue(Math.abs(saw.getRotation()) > 40);
        saw.disableBody();
        Enemy bomb = add("seabomb", 700);
        r = track(bomb, 2.2);
        // Over 2.2 s the seabomb's o_2 range is 20 within 2.
        assertEquals(20, r[3] - r[2], 2f);
        bomb.disableBody();
        Enemy octopus = add("octopus", 700, 256, 64);
        r = track(octopus, 2);
        // The octopus, one tile above ground, ranges 200 within 3.
        assertEquals(200, r[3] - r[2], 3f);
        octopus.disableBody();
        Enemy spider = add("spider", 700);
        r = track(spider, 2.6);
        assertTrue(r[3] - r[2] >= 230);
        spider.disableBody();
        Enemy seafish = add("seafish", GAP, 0, 64);
        r = track(seafish, 2);
        // Both fish start at the bottom of the gap, and the seafish peaks at 650.
        assertEquals(650, r[3], 1f);
        seafish.disableBody();
        Enemy flyfish = add("flyfish", GAP, 0, 64);
        r = track(flyfish, 1);
        assertTrue(r[3] > 500 && r[0] < GAP);
        assertFalse(level.player.hurt);
    }
}
