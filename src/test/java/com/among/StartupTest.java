/*
 * Each test starts a fresh Play, seeds SharedPreferences where it needs a given save state, then
 * taps through the menu, level select and store at fixed 1200 x 704 points. Its asserts cover
 * SceneSwitcher's active scene, scene fields, saved preferences, toasts, dialogs and started
 * intents. The helpers build on one another: menu() starts the game and waits out the splash,
 * levels() taps into the level select, and store() seeds coins and opens the store over it. The
 * screen qualifier makes the dp size equal Play's touch units. end() clears the billing switch and
 * finishes the activity after every test.
 */
package com.among;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import app.among.game.scene.OptionsScene;
import app.among.screen.BaseGameScreen;
import app.game.GameManager;
import app.game.SceneSwitcher;
import app.game.level.GameLevel;
import app.game.level.LevelButton;
import app.game.level.LevelScene;
import app.game.level.LevelSelectScene;
import app.game.level.LoadingScene2;
import app.game.level.SplashScene;
import app.game.level.StoreScene;

import com.android.vending.billing.InAppBillingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What works from the start, played through GameActivity with taps and Back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h704dp-land")
public class StartupTest {
    /**
     * Set by menu() or Play.start(). end() finishes it only if the test got that far.
     */
    private Play game;

    @After
    public void end() {
        // grantPurchases is static, so it is switched off after every test, ahead of the finish,
        // to keep storePurchasesGrantedByBilling's setting from reaching other tests.
        InAppBillingService.grantPurchases(false);
        if (game != null) {
            game.finish();
        }
    }

    private static SharedPreferences prefs(String name) {
        // Mode 0 is MODE_PRIVATE. Tests write values here before the game starts, so the game
        // finds them on launch.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    private static BaseGameScreen active() {
        return SceneSwitcher.instance.activeScene;
    }

    private static int coins() {
        // 0 when the key was never written, as on a first run.
        return prefs("play_games").getInt("coinsCollectedGP", 0);
    }

    /** The main menu, after the splash. */
    private void menu() {
        // Four seconds covers the splash: splashThenMainMenu finds SplashScene at one second and
        // the menu by four.
        game = Play.start().idle(4);
    }

    /** The level select, from the main menu's centre item. */
    private LevelSelectScene levels() {
        menu();
        // Half a second lets the LoadingScene2 shown right after the tap give way to the level
        // select, as mainMenuItems checks.
        game.tap(600, 130).idle(0.5);
        return (LevelSelectScene) active();
    }

    /** The store, from the level select's right button. */
    private StoreScene store(int coins) {
        // Written before levels() starts the game. apply() updates the in-memory preferences at
        // once, so the store reads these coins.
        prefs("play_games").edit().putInt("coinsCollectedGP", coins).apply();
        LevelSelectScene levels = levels();
        game.tap(1080, 120);
        // The store opens as levels.V, while the active scene stays the level select.
        return (StoreScene) levels.V;
    }

    private static LevelButton button(LevelSelectScene scene, int level) {
        for (d.a.c.b_2 e : scene.levelsLayer.j) {
            if (e instanceof LevelButton) {
                LevelButton b = (LevelButton) e;
                // LevelButton's fields hold world, column and row under swapped names.
                if (1 + b.row * 5 + b.column + b.world * 20 == level) {
                    return b;
                }
            }
        }
        throw new AssertionError("no button for level " + level);
    }

    /** The tile of the stars shown under a level button, or -1. */
    private static int stars(LevelSelectScene scene, LevelButton button) {
        for (d.a.c.b_2 e : scene.levelsLayer.j) {
            // The exact-class test leaves out LevelButton and other subclasses. The stars sprite
            // is the one with the button's n and an o_2 exactly 50 lower.
            if (e.getClass() == d.a.c.h.e_2.class && ((d.a.c.h.e_2) e).n == button.n
                    && ((d.a.c.h.e_2) e).o_2 == button.o_2 - 50) {
                return ((d.a.c.h.e_2) e).b0;
            }
        }
        return -1;
    }

    @Test
    public void splashThenMainMenu() {
        game = Play.start().idle(1);
        assertTrue(active() instanceof SplashScene);
        game.idle(3);
        LevelScene menu = (LevelScene) active();
        assertSame(menu, game.activity.b.r);
        assertSame(menu.menu, menu.V);
        assertEquals(3, menu.menu.M0());
        assertTrue(GameManager.instance.menuMusic.isPlaying());
    }

    @Test
    public void cookieDialogOnFirstRunOnly() {
        menu();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // On a first run the cookie dialog is already showing once the menu is up.
        assertTrue(dialog.isShowing());
        assertEquals("Cookies", shadowOf(dialog).getTitle());
        // The neutral button saves isFirstRun as false. The second start in this same test reads
        // that and shows no dialog; assertNull holds because Play.start cleared the recorded
        // dialogs.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        game.idle(0.1);
        assertFalse(prefs("cookie_google_play_policy").getBoolean("isFirstRun", true));
        game.finish();
        menu();
        assertTrue(active() instanceof LevelScene);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void mainMenuItems() {
        menu();
        LevelScene menu = (LevelScene) active();
        // (320, 130) opens the options scene as menu.V, and (600, 142) later closes it.
        game.tap(320, 130);
        assertTrue(menu.V instanceof OptionsScene);
        game.tap(600, 142).idle(0.1);
        assertSame(menu.menu, menu.V);
        game.tap(880, 130);
        Intent share = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(game.activity.getPackageName()));
        game.tap(600, 130);
        assertTrue(active() instanceof LoadingScene2);
        game.idle(0.5);
        assertTrue(active() instanceof LevelSelectScene);
    }

    @Test
    public void optionsSlidersSetAndSaveVolumes() {
        menu();
        LevelScene menu = (LevelScene) active();
        game.tap(320, 130);
        // First run: music 0.2 (knob at 400 + 400 * 0.2), effects 1.0; the knob trails the finger by 10.
        game.drag(480, 387, 680, 387);
        // Music starts at 0.2, putting the knob at 400 + 80 = 480. A drag to 680 leaves the knob
        // at 670, and (670 - 400) / 400 = 0.675, which is both saved and applied through b.a().
        assertEquals(0.675f, prefs("sound").getFloat("sound_music", 0), 0.001f);
        assertEquals(0.675f, game.activity.b.a().getMasterVolume(), 0.001f);
        game.drag(800, 552, 600, 552);
        // Effects start at 1.0, putting the knob at 800. A drag to 600 leaves it at 590, and 190 /
        // 400 = 0.475.
        assertEquals(0.475f, prefs("sound").getFloat("sound_effects", 0), 0.001f);
        assertEquals(0.475f, game.activity.b.b().getMasterVolume(), 0.001f);
        game.tap(600, 142).idle(0.1);
        assertSame(menu.menu, menu.V);
    }

    @Test
    public void levelSelectPagesLocksAndStars() {
        // Save state: points0 has entries for levels 1 and 2 of world 0, world 2 is marked
        // unlocked, and world 1 is not.
        prefs("levels").edit().putString("points0", "100,3;200,2").putBoolean("world_unlocked2", true).apply();
        LevelSelectScene scene = levels();
        // Level 1's "100,3" gives star tile 2 and level 2's "200,2" gives tile 1. Level 3, the
        // first without an entry, has button tile 0 and no stars, and level 4 on has tile 2. In
        // world 2, level 41 has 0 and 42 has 2, while world 1's level 21 stays at 2.
        assertEquals(2, stars(scene, button(scene, 1)));
        assertEquals(1, stars(scene, button(scene, 2)));
        assertEquals(0, button(scene, 3).b0);
        assertEquals(-1, stars(scene, button(scene, 3)));
        assertEquals(2, button(scene, 4).b0);
        assertEquals(2, button(scene, 21).b0);
        assertEquals(0, button(scene, 41).b0);
        assertEquals(2, button(scene, 42).b0);
        game.tap(1120, 370).idle(0.5);
        // One page right moves levelsLayer by -1200, a full screen width, and the button at (80,
        // 370) moves it back.
        assertEquals(1, scene.scrollOffset);
        assertEquals(-1200, scene.levelsLayer.n, 0.01f);
        game.tap(80, 370).idle(0.5);
        assertEquals(0, scene.scrollOffset);
        assertEquals(0, scene.levelsLayer.n, 0.01f);
        // a second tap before the slide has moved: the pages still settle on the grid
        doubleTap(1120, 370);
        assertEquals(2, scene.scrollOffset);
        assertEquals(-2400, scene.levelsLayer.n, 0.01f);
        // The header moves 1250 per page against the levels' 1200, so two pages take it from 2475
        // to -25.
        assertEquals(2475 - 2500, scene.header.n, 0.01f);
        doubleTap(80, 370);
        assertEquals(0, scene.levelsLayer.n, 0.01f);
        assertEquals(2475, scene.header.n, 0.01f);
        game.tap(750, 590);
        assertSame(scene, active());
    }

    /**
     * There is no idle between the four events, so the second tap arrives before the first slide
     * has moved. A single 0.5 s idle then lets both settle.
     */
    private void doubleTap(float x, float y) {
        for (int i = 0; i < 2; i++) {
            game.touchScreen(MotionEvent.ACTION_DOWN, x, y);
            game.touchScreen(MotionEvent.ACTION_UP, x, y);
        }
        game.idle(0.5);
    }

    @Test
    public void levelButtonStartsLevelThroughLoadingScene() {
        prefs("levels").edit().putString("points0", "100,3").apply();
        levels();
        // With only level 1 saved, the button at (450, 590) is level 2, the next to play. Right
        // after the tap the active scene is SceneSwitcher's currentScene, and GameLevel follows
        // only after the idle.
        game.tap(450, 590);
        assertSame(SceneSwitcher.instance.currentScene, active());
        assertEquals(2, GameManager.instance.frameCount);
        game.idle(0.5);
        assertTrue(active() instanceof GameLevel);
        assertEquals(2, ((GameLevel) active()).currentLevel);
    }

    @Test
    public void levelSelectMenuButtonAndBackReturnToMenu() {
        levels();
        // (120, 120) is the level select's menu button. Back from the level select is then checked
        // to reach the same menu.
        game.tap(120, 120).idle(0.5);
        assertTrue(active() instanceof LevelScene);
        game.tap(600, 130).idle(0.5);
        assertTrue(active() instanceof LevelSelectScene);
        game.back().idle(0.5);
        assertTrue(active() instanceof LevelScene);
    }

    @Test
    public void storeCoinItemsBoughtWithEnoughCoins() {
        StoreScene store = store(250);
        // With 250 coins, the item at (670, 250) takes 200 and is saved as mushroom. The one at
        // (930, 250) costs more than the 50 left, so the coins and its flag stay unchanged and the
        // toast says so.
        game.tap(670, 250);
        assertEquals(50, coins());
        assertTrue(prefs("in_app_billing_prefs").getBoolean("mushroom", false));
        assertEquals("Purchase successful", ShadowToast.getTextOfLatestToast());
        assertEquals("Coins 50", store.coinsLabel.getText().toString());
        game.tap(930, 250);
        assertEquals(50, coins());
        assertFalse(prefs("in_app_billing_prefs").getBoolean("flower", false));
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeItemRefusedByBilling() {
        store(0);
        // With billing not granting purchases, the default that end() restores, remove_ads at
        // (150, 250) isn't saved and no purchase activity is started.
        game.tap(150, 250).idle(0.2);
        assertFalse(game.activity.initialized);
        assertFalse(prefs("in_app_billing_prefs").getBoolean("remove_ads", false));
        assertNull(shadowOf(game.activity).getNextStartedActivity());
    }

    @Test
    public void storeRewardedVideoAndClose() {
        StoreScene store = store(30);
        LevelSelectScene levels = (LevelSelectScene) active();
        // The rewarded video item adds 100 coins, taking 30 to 130, and updates the label. (600,
        // 85) then closes the store, leaving levels.V null.
        game.tap(410, 250).idle(0.2);
        assertEquals(130, coins());
        assertEquals("Coins 130", store.coinsLabel.getText().toString());
        game.tap(600, 85).idle(0.1);
        assertNull(levels.V);
    }

    @Test
    public void storePurchasesGrantedByBilling() {
        InAppBillingService.grantPurchases(true);
        store(0);
        LevelSelectScene levels = (LevelSelectScene) active();
        // Item i sits at x 150 + 260 * i, less the scroll: 1000, then to the end (1960).
        game.drag(1100, 640, 100, 640);
        // With scroll 1000, x 710 is 1710 = 150 + 260 * 6, item 6, which grants 1000 coins.
        buy(710);
        assertEquals(1000, coins());
        game.drag(1100, 640, 100, 640);
        // At the end scroll of 1960, x 530 is 2490 = 150 + 260 * 9, item 9. It unlocks world 1, so
        // level 21's button turns to tile 0 and a "21" text appears at its n.
        buy(530);
        assertTrue(prefs("in_app_billing_prefs").getBoolean("world_unlocked1", false));
        assertEquals(0, button(levels, 21).b0);
        assertTrue(levels.levelsLayer.j.stream().anyMatch(e -> e instanceof d.a.c.i.a_2
                && ((d.a.c.i.a_2) e).getText().toString().equals("21") && ((d.a.c.i.a_2) e).n == button(levels, 21).n));
    }

    private void buy(float x) {
        game.tap(x, 250);
        // The purchase intent is started through the application, so it is taken from the
        // application's shadow and handed back as a RESULT_OK result for request 10001.
        Intent paid = shadowOf(game.activity.getApplication()).getNextStartedActivity();
        shadowOf(game.activity).callOnActivityResult(10001, Activity.RESULT_OK, paid);
        game.idle(0.1);
    }

    @Test
    public void backOnMainMenuEndsTheApp() {
        // menu() also runs inside catchingExit, so the whole game runs under the exit-catching
        // SecurityManager. fail throws AssertionError, which the Exit catch doesn't swallow.
        Play.catchingExit(() -> {
            menu();
            try {
                game.back();
                fail("the app went on");
            } catch (Play.Exit e) {
                assertEquals(0, e.status);
            }
        });
    }
}
