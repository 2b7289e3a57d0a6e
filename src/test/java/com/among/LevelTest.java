/*
 * Drives level 1 through the game's own touch handling under Robolectric and then checks
 * GameLevel's fields. startLevel1 sets the shared game field, and end finishes it after every
 * test. hold presses and releases a HUD place, tapOn finds an entity by class in the shown scene
 * and taps its centre on screen, and place moves the player's body. gameOver and finish run a
 * level to an end, and tests that go on read GameManager.instance.gameLevel again because each
 * restart builds a new GameLevel.
 */
package com.among;

import android.content.Context;
import android.view.MotionEvent;

import app.among.game.scene.LevelCompleteScene;
import app.among.game.scene.NextLevelButton;
import app.among.game.scene.ReplayButton;
import app.among.game.scene.RetryButton;
import app.game.GameManager;
import app.game.SceneSwitcher;
import app.game.level.GameLevel;
import app.game.level.GameScreen;
import app.game.level.LevelScene;
import app.game.level.LevelSelectScene;
import app.game.level.MenuButton;
import app.game.level.MenuButton3;
import app.game.level.PauseButton;
import app.game.level.PauseDialog;
import app.game.level.RestartButton;
import app.game.level.RestartButton2;
import app.game.level.StoreScene;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The level (GameLevel), started as the player starts it: main menu, level select, level 1. The
 * controls are the HUD's, touched through the game's view; where a test needs the player at a
 * given place it puts the body there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h704dp-land")
public class LevelTest {
    // HUD places (camera coordinates)
    static final float RIGHT_X = 250, LEFT_X = 90, PAD_Y = 90, JUMP_X = 1110, FIRE_X = 950, DOWN_X = 780, DOWN_Y = 80;
    /**
     * The pause and store buttons share the height PAUSE_Y.
     */
    static final float PAUSE_X = 1150, PAUSE_Y = 650, STORE_X = 1050;

    Play game;

    @After
    public void end() {
        if (game != null) game.finish();
    }

    /** Main menu, Play, level 1; returns the level once its curtain has opened. */
    GameLevel startLevel1() {
        game = Play.start().idle(4).tap(600, 130).idle(2);
        // Checked between the two taps, so a failure points to the first menu.
        assertTrue(SceneSwitcher.instance.activeScene instanceof LevelSelectScene);
        game.tap(300, 590).idle(3.5);
        GameLevel level = GameManager.instance.gameLevel;
        assertNotNull(level);
        assertTrue(level.blocked);
        return level;
    }

    void hold(float x, float y, double seconds) {
        game.touchScreen(MotionEvent.ACTION_DOWN, x, y);
        game.idle(seconds);
        game.touchScreen(MotionEvent.ACTION_UP, x, y);
        // One step after release lets the game act on it before the caller checks.
        game.idle(0.05);
    }

    /** Taps an entity of the given class in the scene shown (or its child scenes). */
    void tapOn(Class<?> kind) {
        // Searched from game.activity.b.r, the scene shown, using find.
        d.a.c.a_2 entity = find(game.activity.b.r, kind);
        assertNotNull(kind.getSimpleName(), entity);
        tapAt(game, entity);
    }

    /** A tap on the screen where the camera shows the entity. */
    static Play tapAt(Play game, d.a.c.a_2 entity) {
        float[] at = entity.getSceneCenterCoordinates();
        // Subtracting camera.xMin and yMin turns scene places into screen places. With xMin 600,
        // an entity at scene x 900 is tapped at 300.
        return game.tap(at[0] - game.activity.camera.xMin, at[1] - game.activity.camera.yMin);
    }

    /**
     * Depth first: the root, then each element of root.j in order, then an e_2's V, and the first
     * match wins. Every element of j is cast to a_2, so any other kind throws.
     */
    static d.a.c.a_2 find(d.a.c.a_2 root, Class<?> kind) {
        if (kind.isInstance(root)) return root;
        for (d.a.c.b_2 child : root.j) {
            d.a.c.a_2 found = find((d.a.c.a_2) child, kind);
            if (found != null) return found;
        }
        if (root instanceof d.a.c.f.e_2 && ((d.a.c.f.e_2) root).V != null) {
            return find(((d.a.c.f.e_2) root).V, kind);
        }
        return null;
    }

    static void place(GameLevel level, float x, float y) {
        // Scene units divided by 32 for the body, so 640 becomes 20.
        level.player.body.setTransform(x / 32f, y / 32f, 0);
    }

    static d.a.d.b.d_2 pipe(GameLevel level, String property) {
        // Returns the first pipe whose e has the property.
        for (d.a.d.b.d_2 pipe : level.pipes) {
            if (GameLevel.property(pipe.e, property) != null) return pipe;
        }
        throw new AssertionError("no pipe with " + property);
    }

    @Test
    public void levelIsBuiltFromItsMap() {
        GameLevel level = startLevel1();
        assertEquals(1, level.currentLevel);
        assertNotNull(level.map);
        int grounds = 0, rectangles = 0;
        for (d.a.d.b.TmxObjectGroup group : level.map.objectGroups) {
            for (d.a.d.b.d_2 object : group.objects) {
                // Both ground and pipe objects are counted.
                if ("ground".equals(object.type) || "pipe".equals(object.type)) grounds++;
            }
        }
        for (d.a.c.b_2 child : level.j) {
            // An exact class match, so subclasses of b_2 are not counted.
            if (child.getClass() == d.a.c.e.b_2.class) rectangles++;
        }
        // Each ground or pipe object must give exactly one such rectangle.
        assertEquals(grounds, rectangles);
        assertTrue(level.flagX > 0);
        assertNotNull(level.bonusArea);
        assertEquals(3, level.player.lives);
        // the player stands on the ground at the map's spawn
        assertEquals(level.startX, level.player.n, 1f);
        assertEquals(1, level.player.contactCount);
        assertTrue(game.describe().contains("\"Time\n30"));
    }

    @Test
    public void itemsBoughtInTheStoreTakeEffectInTheLevel() {
        // Written with commit before startLevel1, so both items are stored when the level is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("in_app_billing_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("flower", true).putBoolean("star", true).commit();
        GameLevel level = startLevel1();
        assertEquals(2, level.player.powerState);
        assertTrue(level.player.musicPaused);
        assertTrue(level.music == GameManager.instance.starMusic && level.music.isPlaying());
    }

    @Test
    public void walkLeftAndRight() {
        GameLevel level = startLevel1();
        float x = level.player.n;
        hold(RIGHT_X, PAD_Y, 0.5);
        assertTrue(level.player.n > x + 100);
        // Once released, x velocity is back to 0 within 0.01.
        assertEquals(0, level.player.body.getLinearVelocity().x, 0.01f);
        x = level.player.n;
        hold(LEFT_X, PAD_Y, 0.3);
        assertTrue(level.player.n < x - 50);
    }

    @Test
    public void jump() {
        GameLevel level = startLevel1();
        float ground = level.player.o_2;
        game.touchScreen(MotionEvent.ACTION_DOWN, JUMP_X, PAD_Y);
        float top = ground;
        // Sixty steps of 1/60 s with the pad held, keeping the highest o_2 seen.
        for (int i = 0; i < 60; i++) {
            game.idle(1 / 60.0);
            top = Math.max(top, level.player.o_2);
        }
        game.touchScreen(MotionEvent.ACTION_UP, JUMP_X, PAD_Y);
        assertTrue("rose " + (top - ground), top - ground > 200);
        game.idle(1);
        // Within 1 s of release the player is back on the ground within 1.
        assertEquals(ground, level.player.o_2, 1f);
    }

    @Test
    public void crouch() {
        GameLevel level = startLevel1();
        game.touchScreen(MotionEvent.ACTION_DOWN, DOWN_X, DOWN_Y);
        game.idle(0.1);
        // b0 is 32 while the down place is held and 0 after release.
        assertEquals(32, level.player.b0);
        game.touchScreen(MotionEvent.ACTION_UP, DOWN_X, DOWN_Y);
        game.idle(0.1);
        assertEquals(0, level.player.b0);
    }

    @Test
    public void pipeToTheBonusAreaAndBack() {
        GameLevel level = startLevel1();
        float mapH = level.map.heightInPixels();
        d.a.d.b.d_2 in = pipe(level, "to");
        // Map y counts from the top, so mapH - b gives the pipe's top in scene units. The player
        // is put 60 above it, at its middle.
        place(level, in.a + in.c / 2f, mapH - in.b + 60);
        game.idle(0.5);
        assertTrue(level.liftReady);
        hold(DOWN_X, DOWN_Y, 0.1);
        game.idle(3.5);
        d.a.d.b.d_2 area = level.bonusArea;
        assertTrue(level.player.n > area.a && level.player.n < area.a + area.c);
        // The camera's p is at the bonus area's right edge.
        assertEquals(area.a + area.c, game.activity.camera.p, 1f);
        assertEquals(1, level.player.contactCount);

        d.a.d.b.d_2 exit = pipe(level, "back");
        place(level, exit.a + exit.c / 2f, mapH - exit.b + 60);
        game.idle(0.5);
        hold(DOWN_X, DOWN_Y, 0.1);
        game.idle(4.5);
        // The exit's back property names the object where the player comes out.
        d.a.d.b.d_2 out = level.find(GameLevel.property(exit.e, "back"));
        assertEquals(out.a + out.c / 2f, level.player.n, 2f);
        // The player stands 45 above that object's top, within 3.
        assertEquals(mapH - out.b + 45, level.player.o_2, 3f);
        // The camera's p is back at the level's width.
        assertEquals(level.levelWidth, game.activity.camera.p, 1f);
        assertFalse(level.controls.blocked);
    }

    @Test
    public void fallIntoAGapAndLoseALife() {
        GameLevel level = startLevel1();
        // Holding right for 3 s from the start runs into the first gap.
        hold(RIGHT_X, PAD_Y, 3);
        assertTrue(level.player.hurt);
        assertEquals(2, level.player.lives);
        // 5 s covers the respawn.
        game.idle(5);
        assertFalse(level.player.hurt);
        assertEquals(level.startX, level.player.n, 1f);
        assertEquals(1, level.player.contactCount);
        assertFalse(level.controls.blocked);
        // the level's music again after the respawn tune
        assertTrue(level.music == GameManager.instance.primaryMusic && level.music.isPlaying());
        // the pad was let go while the HUD was hidden: the first press moves the player again
        hold(RIGHT_X, PAD_Y, 1);
        assertTrue(level.player.n > level.startX + 100);
    }

    @Test
    public void facingLeftTheFireballFliesLeft() {
        GameLevel level = startLevel1();
        level.player.setState(2);
        game.idle(1.2);
        hold(LEFT_X, PAD_Y, 0.2);
        // Z is true after walking left and false again after walking right.
        assertTrue(level.player.Z);
        hold(FIRE_X, PAD_Y, 0.1);
        // The first fireball whose body is active, which is the one just fired.
        app.game.level.HazardBody fireball = level.fireballs.stream().filter(f -> f.body.isActive()).findFirst().get();
        assertTrue(fireball.body.getLinearVelocity().x < 0 && fireball.n < level.player.n);
        hold(RIGHT_X, PAD_Y, 0.2);
        assertFalse(level.player.Z);
    }

    @Test
    public void gameOverAndItsButtons() {
        GameLevel level = startLevel1();
        // the store-like button opens the store over the game-over panel; the store closes again
        gameOver(level);
        // ReplayButton and ConfirmButton come from app.game.level here, not from the scene
        // package.
        tapOn(app.game.level.ReplayButton.class);
        assertTrue(game.shown() instanceof StoreScene);
        tapOn(app.game.level.ConfirmButton.class);
        assertTrue(game.shown() instanceof GameScreen);
        // retry: the same level again
        tapOn(MenuButton.class);
        game.idle(3.5);
        GameLevel again = GameManager.instance.gameLevel;
        assertTrue(again != level);
        assertEquals(1, again.currentLevel);
        assertEquals(3, again.player.lives);
        // level select
        gameOver(again);
        tapOn(RestartButton.class);
        game.idle(1);
        assertTrue(SceneSwitcher.instance.activeScene instanceof LevelSelectScene);
    }

    void gameOver(GameLevel level) {
        // With one life left, the next death ends the game.
        level.player.lives = 1;
        // Runs into the first gap, then waits 3 s for the game-over panel.
        hold(RIGHT_X, PAD_Y, 3);
        game.idle(3);
        assertTrue(level.gameOver);
        assertTrue(game.shown() instanceof GameScreen);
    }

    @Test
    public void pauseResumeRestartAndMenu() {
        GameLevel level = startLevel1();
        hold(PAUSE_X, PAUSE_Y, 0.05);
        assertTrue(game.shown() instanceof PauseDialog);
        int time = level.timeLeft;
        game.idle(2);
        // While the dialog is shown, timeLeft does not change.
        assertEquals(time, level.timeLeft);
        tapOn(PauseButton.class);
        assertNull(level.V);
        // 2.1 s is just over the 2 s that left the time unchanged while paused.
        game.idle(2.1);
        assertTrue(level.timeLeft < time);
        // Back pauses too; restart starts the level again
        game.back();
        PauseDialog dialog = (PauseDialog) game.shown();
        // the reset that follows disposes of each of the dialog's children once it is detached
        java.util.List<Boolean> attached = new java.util.ArrayList<>();
        for (int i = 0; i < 2; i++) {
            dialog.Y(new d.a.c.a_2(0, 0, 0, 0) {
                @Override
                public void n() {
                    attached.add(dialog.j.contains(this));
                }
            });
        }
        tapOn(RestartButton2.class);
        assertEquals(java.util.Arrays.asList(false, false), attached);
        game.idle(3.5);
        GameLevel again = GameManager.instance.gameLevel;
        assertTrue(again != level && again.blocked);
        hold(PAUSE_X, PAUSE_Y, 0.05);
        tapOn(MenuButton3.class);
        game.idle(1);
        assertTrue(SceneSwitcher.instance.activeScene instanceof LevelScene);
        assertNull(GameManager.instance.gameLevel);
    }

    @Test
    public void storeOpensOverTheLevel() {
        GameLevel level = startLevel1();
        hold(STORE_X, PAUSE_Y, 0.05);
        assertTrue(game.shown() instanceof StoreScene);
        tapOn(app.game.level.ConfirmButton.class);
        assertNull(level.V);
        // The HUD's o_2 is back at 0 after the store closes.
        assertEquals(0, level.hud.o_2, 0f);
    }

    @Test
    public void timeRunsOut() {
        GameLevel level = startLevel1();
        // With 2 left, 3.5 s is enough for the time to run out.
        level.timeLeft = 2;
        game.idle(3.5);
        assertTrue(level.player.hurt);
        assertEquals(2, level.player.lives);
        // back at the start with the full time
        game.idle(3);
        assertFalse(level.player.hurt);
        // Within 3 of timeLimit, so the clock was reset and has only just started.
        assertTrue(level.timeLeft > level.timeLimit - 3);
    }

    @Test
    public void flagLevelCompleteAndItsButtons() {
        GameLevel level = startLevel1();
        finish(level);
        String points = game.activity.getSharedPreferences("levels", Context.MODE_PRIVATE).getString("points0", "");
        // Score at 80% of maxScore or more gives 3, at 60% gives 2, otherwise 1. For example,
        // maxScore 1000 and score 700 store "700,2;".
        assertEquals(level.score + "," + (level.score >= level.maxScore * 0.8f ? 3 : level.score >= level.maxScore * 0.6f ? 2 : 1) + ";", points);
        // replay: level 1 again
        tapOn(RetryButton.class);
        game.idle(3.5);
        GameLevel again = GameManager.instance.gameLevel;
        assertEquals(1, again.currentLevel);
        assertTrue(again != level);
        // next level
        finish(again);
        tapOn(ReplayButton.class);
        game.idle(3.5);
        assertEquals(2, GameManager.instance.gameLevel.currentLevel);
        // level select, with level 2 open
        finish(GameManager.instance.gameLevel);
        tapOn(NextLevelButton.class);
        game.idle(1);
        assertTrue(SceneSwitcher.instance.activeScene instanceof LevelSelectScene);
        assertTrue(game.describe().contains("LevelButton (ButtonSprite) at (450, 590) tile 0"));
    }

    void finish(GameLevel level) {
        // Placed 200 before the flag and 60 above groundTop, so 1 s of walking right reaches it.
        place(level, level.flagX - 200, level.groundTop + 60);
        hold(RIGHT_X, PAD_Y, 1);
        assertTrue(level.levelCompleted);
        // 7 s lets the result panel come up and save.
        game.idle(7);
        // The panel is looked up under the level itself, not the shown scene.
        LevelCompleteScene panel = (LevelCompleteScene) find(level, LevelCompleteScene.class);
        assertNotNull(panel);
        assertTrue(panel.resultSaved);
    }
}
