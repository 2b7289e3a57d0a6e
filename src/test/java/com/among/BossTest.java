/*
 * Robolectric tests of the boss levels, each starting a fresh Play session at the menu and calling
 * SceneSwitcher.startLevel for the level. The player's body is moved directly: approach puts it
 * 600 left of the boss to wake it, and stomp drops it onto the boss's head and then parks it 200
 * left of the arena's leftmost barrier, so each hit is followed by a wait out of reach. The tests
 * read the boss's velocity, position, hitsRemaining and frozen state, and the shared GameManager
 * sounds (comparing f before and after). They then check what follows a win: saved preferences,
 * the results or game-finished panel and their buttons.
 */
package com.among;

import android.content.Context;
import android.content.SharedPreferences;

import app.among.game.scene.BackButton;
import app.among.game.scene.HomeButton;
import app.among.game.scene.LevelCompleteScene;
import app.among.game.scene.LevelSelectButton;
import app.among.game.scene.NextLevelButton;
import app.among.game.scene.StartPanel;
import app.game.GameManager;
import app.game.SceneSwitcher;
import app.game.level.GameLevel;
import app.game.level.LevelSelectScene;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The bosses of the castle levels (every tenth), each level started as the level select starts it.
 * The player is put where a test needs it (its body moved) and hits the boss as the game lets it:
 * a fall onto the boss (a stomp) or a touch under star power.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h704dp-land")
public class BossTest {
    /**
     * Replaced by each start call and finished in end.
     */
    Play game;

    @After
    public void end() {
        if (game != null) game.finish();
    }

    /** From the main menu, level n as SceneSwitcher starts it; returns it once its curtain has opened. */
    GameLevel start(int n) {
        // The variant loop starts several levels in one test, so each start first finishes the
        // previous session.
        if (game != null) game.finish();
        game = Play.start().idle(4);
        SceneSwitcher.instance.startLevel(game.activity.b, n);
        game.idle(3.5);
        GameLevel level = GameManager.instance.gameLevel;
        assertEquals(n, level.currentLevel);
        // Every level these tests start must have blocked set once it has opened.
        assertTrue(level.blocked);
        return level;
    }

    static void place(GameLevel level, float x, float y) {
        // Pixels to body units at 32 per unit; velocity is cleared after the move so the player
        // does not keep earlier motion.
        level.player.body.setTransform(x / 32f, y / 32f, 0);
        level.player.body.setLinearVelocity(0, 0);
    }

    /** The player comes within sight of the boss, which wakes. */
    void approach(GameLevel level) {
        // The boss must still be asleep, so waking it is owed to this move.
        assertFalse(level.boss.activated);
        // 600 left of the boss and 50 above the ground; 0.1 s must be enough to wake it.
        place(level, level.boss.n - 600, level.groundTop + 50);
        game.idle(0.1);
        assertTrue(level.boss.activated);
    }

    /** The left end of the boss's arena (its left barrier). */
    static float arenaLeft(GameLevel level) {
        // The smallest a among all "barrier" objects in every object group, or Float.MAX_VALUE
        // when there is none.
        float left = Float.MAX_VALUE;
        for (d.a.d.b.TmxObjectGroup group : level.map.objectGroups) {
            for (d.a.d.b.d_2 object : group.objects) {
                if ("barrier".equals(object.type)) left = Math.min(left, object.a);
            }
        }
        return left;
    }

    /** Out of the boss's arena, where no dash or jump reaches. */
    static void outside(GameLevel level) {
        place(level, arenaLeft(level) - 200, level.groundTop + 50);
    }

    /** The player falls onto the boss's head, then leaves the arena while the boss blinks. */
    void stomp(GameLevel level) {
        // 60 above the boss's centre with a downward speed of 3 units (96 pixels) per second; 0.05
        // s is enough for the contact to count.
        place(level, level.boss.n, level.boss.o_2 + 60);
        level.player.body.setLinearVelocity(0, -3);
        game.idle(0.05);
        outside(level);
    }

    static int bones(GameLevel level) {
        int count = 0;
        for (d.a.c.b_2 child : level.j) {
            // Counts BossBone children whose c_4 is set.
            if (child instanceof GameLevel.BossBone && ((GameLevel.BossBone) child).c_4) count++;
        }
        return count;
    }

    @Test
    public void eachBossFightsWithItsOwnAttackAndTakesItsHits() {
        // hitsRemaining expected for each variant, at index variant - 1: level 40 is variant 4 and
        // must have 12.
        int[] hits = {7, 10, 8, 12, 8, 8, 8, 10};
        for (int variant = 1; variant <= 8; variant++) {
            // Levels 10, 20 … 80 give variants 1 to 8.
            GameLevel level = start(variant * 10);
            GameLevel.LevelBoss boss = level.boss;
            GameManager gm = GameManager.instance;
            assertEquals(variant, boss.variant);
            // asleep until the player comes near; then the boss music and, 0.8 s on, the attack
            // (it sets the boss's hits: one before would not count)
            game.idle(1);
            assertSame(gm.primaryMusic, level.music);
            approach(level);
            assertSame(gm.bossMusic, level.music);
            assertTrue(gm.flagV && level.bossEngaged);
            float x = boss.n, y = boss.o_2;
            // 0.9 s passes the 0.8 s before the attack starts, so hitsRemaining has been set when
            // it is read.
            game.idle(0.9);
            assertEquals(hits[variant - 1], boss.hitsRemaining);
            String what = "boss " + variant;
            switch (variant) {
                case 1:
                case 2:
                case 5: {
                    // a dash (rush) to the left with its looping sound, turning at the arena's walls
                    assertEquals(what, variant == 1 ? -9 : variant == 2 ? -13 : -8, boss.body.getLinearVelocity().x, 0.01f);
                    assertSame(variant == 5 ? gm.boss5Sound : gm.boss1WalkSound, gm.pendingSound);
                    assertTrue(gm.pendingSound.isPlaying() && gm.pendingSound.isLooping());
                    stomp(level);
                    boolean turned = false;
                    // Polls for up to 6 s until the x speed exceeds 7 to the right; the boss must
                    // have turned while still right of the barrier.
                    for (int i = 0; i < 60 && !turned; i++) {
                        game.idle(0.1);
                        turned = boss.body.getLinearVelocity().x > 7;
                    }
                    assertTrue(what, turned && boss.n > arenaLeft(level));
                    break;
                }
                case 3:
                case 4: {
                    // walks left, crouches, then jumps at the player (up 20 or 26)
                    assertEquals(-8, boss.body.getLinearVelocity().x, 0.01f);
                    assertSame(gm.boss2WalkSound, gm.pendingSound);
                    // f of the crouch and jump sounds is saved to show below that both changed.
                    int crouch = gm.boss2StartFightSound.f, jump = gm.boss2JumpSound.f;
                    stomp(level);
                    float rise = 0;
                    // Polls frame by frame for up to 2.5 s until the boss's upward speed reaches
                    // 1, then compares it with 20 or 26 within 0.5.
                    for (int i = 0; i < 150 && rise < 1; i++) {
                        game.idle(1 / 60.0);
                        rise = boss.body.getLinearVelocity().y;
                    }
                    assertEquals(what, variant == 3 ? 20 : 26, rise, 0.5f);
                    assertTrue(boss.body.getLinearVelocity().x < -7);
                    assertTrue(gm.boss2StartFightSound.f != crouch && gm.boss2JumpSound.f != jump);
                    break;
                }
                case 6: {
                    // a swoop down along an arc to 700 left, and back after 4 s
                    stomp(level);
                    int swoop = gm.boss6AttackSound.f;
                    // 4.1 s into the swoop the boss is left of and more than 100 below where it
                    // started.
                    game.idle(4.1);
                    assertTrue(boss.n < x && boss.o_2 < y - 100);
                    assertTrue(gm.boss6AttackSound.f != swoop);
                    // The drawn n must match the body's x times 32, within 1.
                    assertEquals(boss.n, boss.body.getPosition().x * 32, 1f);
                    game.idle(2);
                    // Two seconds on it waits 700 left at its starting height, and after 4 s more
                    // it is back at its start.
                    assertEquals(x - 700, boss.n, 1f);
                    assertEquals(y, boss.o_2, 1f);
                    game.idle(4);
                    assertEquals(x, boss.n, 1f);
                    break;
                }
                default: {
                    // 7 throws a bone every 4 s, 8 three in a row every 4.8 s; each flies back to be caught
                    stomp(level);
                    // No bone is out right after the stomp; 1.6 s later one is.
                    assertEquals(0, bones(level));
                    int shot = gm.boss7ShotSound.f;
                    game.idle(1.6);
                    assertEquals(1, bones(level));
                    assertTrue(gm.boss7ShotSound.f != shot);
                    int caught = gm.boss7CatchSound.f;
                    game.idle(1.5);
                    // 1.5 s later variant 7 still has one bone out, variant 8 three.
                    assertEquals(variant == 7 ? 1 : 3, bones(level));
                    game.idle(2);
                    assertTrue(gm.boss7CatchSound.f != caught);
                    // After 2 s more all are caught and none is left.
                    assertEquals(0, bones(level));
                    break;
                }
            }
            // the stomp was a hit
            assertEquals(what, hits[variant - 1] - 1, boss.hitsRemaining);
            assertFalse(boss.frozen);
        }
    }

    /** Boss 4 jumps (up 26) every 3.5 s, 0.5 s after it crouches: it must be down again within 3 s. */
    @Test
    public void boss4JumpsAtThePlayerAndLandsBeforeItsNextJump() {
        GameLevel level = start(40);
        approach(level);
        GameLevel.LevelBoss boss = level.boss;
        game.idle(1);
        float ground = boss.o_2, top = ground;
        // Waits up to 3 s for the jump: an upward speed of 20 or more.
        for (int i = 0; i < 180 && boss.body.getLinearVelocity().y < 20; i++) game.idle(1 / 60.0);
        // at the player, to its left
        assertTrue(boss.body.getLinearVelocity().x < -7);
        int frames = 0;
        // Counts frames, up to 180 (3 s), until grounded, keeping the highest o_2.
        for (; frames < 180 && !boss.grounded; frames++) {
            game.idle(1 / 60.0);
            top = Math.max(top, boss.o_2);
        }
        assertTrue("landed after " + frames + " frames", boss.grounded);
        // It lands back on the height it jumped from, within 2.
        assertEquals(ground, boss.o_2, 2f);
        // the landing is met once, not again on each frame it stands
        int thud = GameManager.instance.boss2GroundSound.f;
        game.idle(0.3);
        // f of the ground sound is unchanged 0.3 s after landing.
        assertEquals(thud, GameManager.instance.boss2GroundSound.f);
        // on screen all the way
        assertTrue(top + boss.u / 2 < GameLevel.SCREEN_H);
    }

    /** Level 20: ten stomps beat the boss; the next world opens and the results show. */
    @Test
    public void beatingABossOpensTheNextWorldAndShowsLevelComplete() {
        GameLevel level = start(20);
        SharedPreferences levels = game.activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
        // World 2 is locked before the fight.
        assertFalse(levels.getBoolean("world_unlocked1", false));
        approach(level);
        game.idle(0.9);
        // Level 20 is variant 2, with 10 hits; each stomp is followed by 1.05 s outside the arena,
        // so every stomp can count.
        for (int i = 0; i < 10; i++) {
            stomp(level);
            game.idle(1.05);
        }
        assertTrue(level.boss.frozen);
        assertFalse(level.bossEngaged);
        // On the last hit the boss is frozen, the fight ends and the looping sound stops.
        assertFalse(GameManager.instance.pendingSound.isPlaying());
        int score = level.score, lives = level.player.lives;
        // The results panel is not shown yet at that moment.
        assertNull(LevelTest.find(level, LevelCompleteScene.class));
        // the boss falls apart, then the level is over: a bonus for each life, the results
        game.idle(3);
        assertTrue(level.bossDefeated && level.levelCompleted);
        assertTrue(levels.getBoolean("world_unlocked1", false));
        // The win adds 500 per life; for example 3 lives add 1500.
        assertEquals(score + 500 * lives, level.score);
        assertTrue(GameManager.instance.victorySound.isPlaying());
        assertFalse(level.music.isPlaying());
        // The HUD is moved to -1000 while the results show.
        assertEquals(-1000, level.hud.o_2, 0f);
        LevelCompleteScene panel = (LevelCompleteScene) LevelTest.find(level, LevelCompleteScene.class);
        assertNotNull(panel);
        // its buttons act once the score has counted up: level select, where world 2 is open
        game.idle(3);
        // After 3 s more the results are saved and the buttons act.
        assertTrue(panel.resultSaved);
        LevelTest.tapAt(game, LevelTest.find(level, NextLevelButton.class)).idle(1);
        LevelSelectScene select = (LevelSelectScene) SceneSwitcher.instance.activeScene;
        // The next-level button leads to level select, where the second world's button has b0 0
        // and is listed in Z.
        assertEquals(0, select.worldButtons[1].b0);
        assertTrue(select.Z.contains(select.worldButtons[1]));
    }

    /** Level 80: the last boss, beaten under star power, ends the game: the game-finished panel. */
    @Test
    public void beatingTheEighthBossShowsTheGameFinishedPanel() {
        // Level 80 is variant 8.
        GameLevel level = start(80);
        approach(level);
        game.idle(0.9);
        // star power: a touch is a hit (it does not knock the boss out), and the bones can't hurt
        level.player.playWarp(60);
        for (int i = 0; i < 10; i++) {
            // Each pass touches the boss 60 left of its centre at its height, then waits 1.05 s
            // 400 to its left, ten passes in all.
            place(level, level.boss.n - 60, level.boss.o_2);
            game.idle(0.05);
            place(level, level.boss.n - 400, level.groundTop + 50);
            game.idle(1.05);
        }
        assertTrue(level.boss.frozen);
        assertEquals(0, level.boss.hitsRemaining);
        // The 3.5 s let the boss fall apart and the game end.
        game.idle(3.5);
        assertTrue(GameManager.instance.gameCompleted);
        assertNull(LevelTest.find(level, LevelCompleteScene.class));
        StartPanel panel = (StartPanel) LevelTest.find(level, StartPanel.class);
        assertNotNull(panel);
        String described = game.describe();
        assertTrue(described, described.contains(game.activity.getString(com.superjungle.amongworld.R.string.game_finished_title)));
        // The "points3" preference must begin with the final score and a comma.
        assertTrue(game.activity.getSharedPreferences("levels", Context.MODE_PRIVATE).getString("points3", "").startsWith(level.score + ","));
        // Back and Home only click; the level-select button leaves for the last world's page
        for (Class<?> button : new Class<?>[] {BackButton.class, HomeButton.class}) {
            int click = GameManager.instance.clickSound.f;
            LevelTest.tapAt(game, LevelTest.find(level, button));
            assertTrue(GameManager.instance.clickSound.f != click);
            assertSame(level, SceneSwitcher.instance.activeScene);
        }
        LevelTest.tapAt(game, LevelTest.find(level, LevelSelectButton.class)).idle(1);
        // Level select opens at scrollOffset 3, and the level is released from GameManager.
        assertEquals(3, ((LevelSelectScene) SceneSwitcher.instance.activeScene).scrollOffset);
        assertNull(GameManager.instance.gameLevel);
    }
}
