/*
 * onCreate sets up preferences, analytics, billing and ads, then hands over to the superclass. The
 * overridden hooks supply the camera, fill the shared GameManager singleton with every region,
 * font, sound and music track, and build the first scene through the SceneSwitcher singleton. A
 * store result comes back through onActivityResult to the billing helper and on to
 * purchaseFinished, which writes the grant to shared preferences and refreshes the store or
 * level-select scene if one is open. Key and back presses go to whichever scene SceneSwitcher
 * marks active.
 */
package com.among;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import app.among.screen.BaseGameScreen;
import app.among.ui.AdInitListener;
import app.among.ui.InterstitialShowRunnable;
import app.among.ui.PurchasedDialogRunnable;
import app.game.GameManager;
import app.game.SceneSwitcher;
import app.game.level.GameLevel;
import app.game.level.LevelScene;
import app.game.level.LevelSelectScene;
import app.game.level.LoadingScene2;
import app.game.level.SplashScene;
import app.game.level.StoreScene;
import billing.BillingHelper;
import billing.BillingResult;
import billing.Purchase;

import com.android.vending.billing.InAppBillingService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.superjungle.amongworld.R;

import java.io.IOException;

/**
 * The game's activity. It gives the engine a 1200 x 704 camera, hands the engine, camera and vertex
 * buffer manager to GameManager, loads the menu, overlay and item art, the fonts, sounds and music
 * (SceneSwitcher loads the level-select and level art), shows the splash and then the main menu,
 * passes keys to the active scene, and owns ads, analytics and billing.
 */
public class GameActivity extends d.a.g.a.a_2 {

    /** How long the splash stays before the main menu is built and shown. */
    public static final float SPLASH_SECONDS = 2.5f;

    /** Google's published test ad units. */
    static final String INTERSTITIAL_UNIT = "ca-app-pub-3940256099942544/1033173712";
    static final String REWARDED_UNIT = "ca-app-pub-3940256099942544/5224354917";

    /** A purchase result, under the name PurchaseButton casts the listener to. */
    public interface PurchaseFinishedListener extends BillingHelper.OnPurchaseFinishedListener {
    }

    public FirebaseAnalytics analytics;
    /**
     * Null until a load succeeds, and again after a failed load or a remove_ads purchase.
     */
    public InterstitialAd interstitialAd;
    /**
     * Null until a load succeeds, and again after a failed load.
     */
    public RewardedAd rewardedAd;
    public BillingHelper billingHelper;
    /**
     * Built as a PurchaseFinishedListener and given to the helper; it forwards every result to
     * purchaseFinished.
     */
    public BillingHelper.OnPurchaseFinishedListener purchaseListener;
    /** "play_games": the coin wallet (coinsCollectedGP) and play counters. */
    public SharedPreferences gamePrefs;
    /** True once "remove_ads" is bought: no interstitial is shown. */
    public boolean initialized;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        gamePrefs = getSharedPreferences("play_games", MODE_PRIVATE);
        // initialized is read once here, and only a remove_ads purchase changes it afterwards.
        initialized = getSharedPreferences("in_app_billing_prefs", MODE_PRIVATE).getBoolean("remove_ads", false);
        analytics = FirebaseAnalytics.getInstance(this);
        purchaseListener = new PurchaseFinishedListener() {
            @Override
            public void onPurchaseFinished(BillingResult result, Purchase purchase) {
                purchaseFinished(result, purchase);
            }
        };
        billingHelper = new BillingHelper(this, purchaseListener);
        // startSetup throws if called twice on one helper, so each activity creates its own helper
        // here and disposes it in onDestroy.
        billingHelper.startSetup(new InAppBillingService(this));
        MobileAds.initialize(this, new AdInitListener(this));
        // Both ads start loading at once, but their callbacks set the fields later, so either may
        // still be null when first read.
        loadInterstitialAd();
        loadRewardedAd();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected d.a.b.c.a_2 onCreateCamera() {
        return new d.a.b.c.a_2(0, 0, GameLevel.SCREEN_W, GameLevel.SCREEN_H);
    }

    @Override
    protected void onCreateResources() {
        final GameManager game = GameManager.instance;
        game.activity = this;
        // The engine, its vertex buffer manager and the camera go into GameManager together with
        // the activity, before any art is loaded.
        game.engine = b;
        game.vertexManager = b.vertexBufferObjectManager;
        game.camera = camera;

        // Menu, splash and options: unloaded by SceneSwitcher while the menu is not shown.
        d.a.f.c.h.c.b_2.e("gfx/menu/");
        // Only the menu atlas is kept in GameManager; the panels and items atlases are held in the
        // local variable alone.
        game.menuAtlas = new d.a.f.c.h.c.c_2(b.m, 1024, 1024, d.a.f.c.f.g);
        d.a.f.c.h.c.c_2 atlas = game.menuAtlas;
        game.textures = region(atlas, "logo.png");
        game.menuBackgroundRegion = region(atlas, "menu_background.png");
        game.centerItemRegion = region(atlas, "play_button.png");
        game.leftItemRegion = region(atlas, "options_button.png");
        game.rightItemRegion = region(atlas, "share_button.png");
        game.decorationRegion = tiled(atlas, "decoration.png", 1, 1);
        game.sliderTrackRegion = tiled(atlas, "slider_track.png", 1, 1);
        game.sliderKnobRegion = region(atlas, "slider_knob.png");
        game.backRegion = region(atlas, "back_button.png");
        build(atlas);

        // World map, store, menu panel, pause, game over, level complete, game finished.
        d.a.f.c.h.c.b_2.e("gfx/panels/");
        atlas = new d.a.f.c.h.c.c_2(b.m, 1024, 1024, d.a.f.c.f.g);
        game.backdrop = region(atlas, "backdrop.png");
        // store_icons.png is divided into 9 columns in a single row, and each button below into 2
        // columns.
        game.starTexture = tiled(atlas, "store_icons.png", 9, 1);
        game.spriteD = tiled(atlas, "buy_button.png", 2, 1);
        game.spriteG = tiled(atlas, "close_button.png", 2, 1);
        game.spriteF = tiled(atlas, "clear_button.png", 2, 1);
        game.menuButtonRegion = tiled(atlas, "menu_button.png", 2, 1);
        // One tiled region is shared by three fields, so all three show the same music button art;
        // reassigning one field later leaves the others unchanged.
        game.musicButtonRegion = game.leftR = game.musicRegion = tiled(atlas, "music_button.png", 2, 1);
        game.effectsButtonRegion = game.rightR = game.soundRegion = tiled(atlas, "sound_button.png", 2, 1);
        game.nextButtonRegion = tiled(atlas, "store_button.png", 2, 1);
        // menuRegion and retryRegion, and in the next line three more fields, likewise share a
        // single region.
        game.menuRegion = game.retryRegion = tiled(atlas, "retry_button.png", 2, 1);
        game.restartRegion = game.nextRegion = game.levelInfo = tiled(atlas, "levels_button.png", 2, 1);
        game.replayRegion = tiled(atlas, "next_button.png", 2, 1);
        game.backTexture = tiled(atlas, "back_button.png", 2, 1);
        game.homeTexture = tiled(atlas, "home_button.png", 2, 1);
        d.a.f.c.h.c.b_2.e("gfx/game/");
        // The star file is requested after the gfx/game/ call, but it still goes into the panels
        // atlas and is built with the panel art.
        game.starRegion = tiled(atlas, "star.png", 2, 1);
        build(atlas);

        // Level items that SceneSwitcher does not load.
        d.a.f.c.h.c.b_2.e("gfx/items/");
        atlas = new d.a.f.c.h.c.c_2(b.m, 512, 256, d.a.f.c.f.g);
        // coin_popup.png is divided into 8 columns in one row.
        game.coinTexture = tiled(atlas, "coin_popup.png", 8, 1);
        game.chaserTexture = tiled(atlas, "chaser.png", 2, 1);
        game.levelTexture = tiled(atlas, "projectile.png", 2, 1);
        game.hingeTexture = region(atlas, "hinge.png");
        game.rotationPointTexture = region(atlas, "pivot.png");
        build(atlas);

        // Four separate font objects are created, three at 48 and one at 36, so no two fields
        // share an instance.
        game.font = new d.a.f.a.a_2(Typeface.DEFAULT_BOLD, 48);
        game.loadingFont = new d.a.f.a.a_2(Typeface.DEFAULT_BOLD, 48);
        game.titleFont = new d.a.f.a.a_2(Typeface.DEFAULT_BOLD, 48);
        game.labelFont = new d.a.f.a.a_2(Typeface.DEFAULT_BOLD, 36);

        d.a.a.f.b_2.b("mfx/");
        // Every sound goes through sound(), so a missing file leaves that one field null instead
        // of aborting onCreateResources.
        game.clickSound = sound("click.mp3");
        game.tapSound = sound("tap.mp3");
        game.hitSound = sound("hit.mp3");
        game.damageSound = sound("damage.mp3");
        game.bumpSound = sound("bump.mp3");
        game.stompSound = sound("stomp.mp3");
        game.landSound = sound("land.mp3");
        game.exitSound = sound("exit.mp3");
        game.blockHitSound = sound("block_hit.mp3");
        game.breakSound = sound("break.mp3");
        game.balloonSound = sound("balloon.mp3");
        game.mushroomSound = sound("mushroom.mp3");
        game.itemSound = sound("item.mp3");
        game.bonusSound = sound("bonus.mp3");
        game.contactSound = sound("contact.mp3");
        game.triggerSound = sound("trigger.mp3");
        game.bounceSound = sound("bounce.mp3");
        game.doorSound = sound("door.mp3");
        game.powerUpSound = sound("power_up.mp3");
        game.powerDownSound = sound("power_down.mp3");
        game.liftSound = sound("lift.mp3");
        game.confirmSound = sound("confirm.mp3");
        game.launchSound = sound("launch.mp3");
        game.shootSound = sound("shoot.mp3");
        game.spawnSound = sound("spawn.mp3");
        game.endSound = sound("end.mp3");
        game.victorySound = sound("victory.mp3");
        game.soundC1 = sound("shooter_hit.mp3");
        game.soundJ1 = sound("blink_hit.mp3");
        game.soundL1 = sound("arc_rise.mp3");
        game.newHighscoreSound = sound("new_highscore.mp3");
        game.hurryUpSound = sound("hurry_up.mp3");

        d.a.a.e.b_2.b("mfx/");
        // Every track is set to loop when it loads, and a missing file leaves its field null.
        game.menuMusic = music("menu_music.mp3");
        game.primaryMusic = music("primary_music.mp3");
        game.secondaryMusic = music("secondary_music.mp3");
        game.nextMusic = music("next_music.mp3");
        game.starMusic = music("star_music.mp3");
        game.bossMusic = music("boss_music.mp3");
        game.firstBossMusic = music("first_boss_music.mp3");
        game.secondBossMusic = music("second_boss_music.mp3");

        // The volumes the options sliders saved (LevelScene writes the first-run defaults).
        SharedPreferences volumes = getSharedPreferences("sound", MODE_PRIVATE);
        // A stored value is used when present; otherwise 0.2 for music and 1 for effects.
        b.a().b(volumes.getFloat("sound_music", 0.2f));
        b.b().b(volumes.getFloat("sound_effects", 1f));
    }

    @Override
    protected d.a.c.f.e_2 onCreateScene() {
        final SceneSwitcher switcher = SceneSwitcher.instance;
        // currentScene starts as a LoadingScene2, the splash is made the set scene, and the splash
        // is also returned as the first scene.
        switcher.currentScene = new LoadingScene2();
        switcher.splashScene = new SplashScene();
        switcher.setScene(switcher.splashScene);
        // After SPLASH_SECONDS the handler runs; it first takes its own timer back out of the list
        // it was added to, then builds LevelScene as the menu and shows it.
        b.t.add(new d.a.b.d.f.b_2(SPLASH_SECONDS, false, new d.a.b.d.f.a_2() {
            @Override
            public void a(d.a.b.d.f.b_2 timer) {
                b.t.remove(timer);
                switcher.menuScene = new LevelScene();
                switcher.showMainMenu(b);
                // SplashScene's updateScene detaches and disposes it.
                switcher.splashScene.updateScene();
                // The field is cleared only after the menu is shown and the splash has updated
                // itself.
                switcher.splashScene = null;
            }
        }));
        return switcher.splashScene;
    }

    /** Back goes to the active scene's onBackPressed, any other key to its onKeyPressed. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back is consumed. Other keys reach the scene's onKeyPressed and then the default
        // handling as well, and with no active scene every key goes straight to the superclass.
        BaseGameScreen scene = SceneSwitcher.instance.activeScene;
        if (scene != null) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                scene.onBackPressed();
                return true;
            }
            scene.onKeyPressed(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Gives back presses that arrive here to the scene as well; only without an active scene
        // does the superclass handle them.
        BaseGameScreen scene = SceneSwitcher.instance.activeScene;
        if (scene != null) {
            scene.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper claims only request code 10001; every other result goes to the superclass.
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // The helper is disposed before the superclass runs its own teardown.
        billingHelper.dispose();
        super.onDestroy();
    }

    public void loadInterstitialAd() {
        // A failed load clears any ad an earlier load left, so after each load the field holds
        // that load's outcome.
        InterstitialAd.load(this, INTERSTITIAL_UNIT, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                interstitialAd = null;
            }
        });
    }

    public void loadRewardedAd() {
        // As with the interstitial, a failed load clears any rewarded ad left from before.
        RewardedAd.load(this, REWARDED_UNIT, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                rewardedAd = null;
            }
        });
    }

    /** An overlay opened or closed (game over, countdown, back to the menu); nothing depends on it. */
    public void n() {
    }

    /** Called when the menu or the pause dialog opens and when the game resumes; nothing to do. */
    public void doNothing() {
    }

    /** The level select opened or is being left for the menu; nothing depends on it. */
    public void onMenuChanged() {
    }

    /**
     * A boss level is complete: the interstitial the level-complete handler shows after a finish
     * flag, under the same checks.
     */
    public void onLevelCompleted() {
        // The resource string must equal "true" exactly; with any other value, or once remove_ads
        // is owned, no ad is shown.
        if (getString(R.string.show_ad_in_level_complete_scene).equals("true") && !initialized) {
            runOnUiThread(new InterstitialShowRunnable(this));
        }
    }

    /**
     * What a store purchase grants: "remove_ads" ends the interstitials, "mushroom", "flower" and
     * "star" are 1000, 5000 and 10000 coins, "unlock_world_N" opens world N. An item already owned
     * is told in a dialog; other failures grant nothing.
     */
    void purchaseFinished(BillingResult result, Purchase purchase) {
        if (!result.isSuccess()) {
            // Among failures only ITEM_ALREADY_OWNED opens a dialog, whose text is the full
            // message, for example "Problem purchasing item. (response: Item already owned)";
            // cancels and errors return silently.
            if (result.response == BillingHelper.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED) {
                runOnUiThread(new PurchasedDialogRunnable(this, result.message));
            }
            return;
        }
        final GameManager game = GameManager.instance;
        SharedPreferences owned = getSharedPreferences("in_app_billing_prefs", MODE_PRIVATE);
        String sku = purchase.sku;
        // Coins are worked out first, with 0 meaning none; for example, "flower" gives 5000.
        // remove_ads and unlock skus also give 0, and the branches below tell them apart.
        int coins = sku.equals("mushroom") ? 1000 : sku.equals("flower") ? 5000 : sku.equals("star") ? 10000 : 0;
        // The flag is saved, set in memory and the loaded ad dropped, so onLevelCompleted's check
        // sees the purchase at once, without a restart.
        if (sku.equals("remove_ads")) {
            owned.edit().putBoolean("remove_ads", true).apply();
            initialized = true;
            interstitialAd = null;
        } else if (coins > 0) {
            // The amount is added to the stored total, with 0 as the default; for example, 1200
            // coins plus a flower makes 6200. An open store scene is then told to refresh its
            // coins.
            gamePrefs.edit().putInt("coinsCollectedGP", gamePrefs.getInt("coinsCollectedGP", 0) + coins).apply();
            StoreScene store = game.storeScene;
            if (store != null) {
                store.refreshCoins();
            }
        } else if (sku.startsWith("unlock_world_")) {
            // The key index is one less than the world number: "unlock_world_3" writes
            // world_unlocked2 to in_app_billing_prefs.
            int world = Integer.parseInt(sku.substring("unlock_world_".length()));
            owned.edit().putBoolean("world_unlocked" + (world - 1), true).apply();
            LevelSelectScene levels = game.levelSelectScene;
            if (levels != null) {
                levels.unlockWorlds();
            }
        } else {
            // An unknown sku returns here, so it grants nothing and shows no toast; the toast
            // appears only after a grant.
            return;
        }
        Toast.makeText(this, getString(R.string.store_purchase_successfull), Toast.LENGTH_LONG).show();
    }

    /**
     * Thin wrappers that pass the activity along with the atlas and the file name; tiled also
     * passes the column and row counts.
     */
    private d.a.f.c.j.b_2 region(d.a.f.c.h.c.c_2 atlas, String file) {
        return d.a.f.c.h.c.b_2.b(atlas, this, file);
    }

    private d.a.f.c.j.c_2 tiled(d.a.f.c.h.c.c_2 atlas, String file, int columns, int rows) {
        return d.a.f.c.h.c.b_2.d(atlas, this, file, columns, rows);
    }

    private static void build(d.a.f.c.h.c.c_2 atlas) {
        // The exception is caught here, so onCreateResources carries on after a failed build.
        try {
            atlas.p(new d.a.f.c.h.d.e.a_2<>(0, 1, 1));
            atlas.a.d();
        } catch (d.a.f.c.h.d.e.b_2.a_2 e) {
            d.a.h.f.a_2.a("AndEngine", e);
        }
    }

    /** A missing sound leaves its field null; every caller checks for that. */
    private d.a.a.f.a_2 sound(String file) {
        try {
            // Only IOException is caught; it is logged as a warning with the file name.
            return d.a.a.f.b_2.a(b.b(), this, file);
        } catch (IOException e) {
            Log.w("GameActivity", "no sound " + file, e);
            return null;
        }
    }

    private d.a.a.e.a_2 music(String file) {
        try {
            d.a.a.e.a_2 music = d.a.a.e.b_2.a(b.a(), this, file);
            music.setLooping(true);
            return music;
        } catch (IOException e) {
            Log.w("GameActivity", "no music " + file, e);
            return null;
        }
    }
}
