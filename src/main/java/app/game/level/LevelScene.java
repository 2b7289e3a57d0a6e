/*
 * The main menu screen. initScene builds it all in one pass: a background, a MenuScene holding
 * three items with IDs 0, 3 and 2, ten decorations with random spin and pulse modifiers, sound
 * levels read from SharedPreferences and passed to the engine, the menu music, a new LoadingScene
 * and two counters. a() switches on the ID of the selected item, back ends the process, and
 * updateScene does nothing.
 */
package app.game.level;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import app.game.GameManager;
import app.game.SceneSwitcher;
import app.among.screen.BaseGameScreen;
import app.among.screen.CookiePolicyDialog;

import java.util.Random;

public class LevelScene extends BaseGameScreen implements d.a.c.f.g.a_2.a_3 {

    public d.a.c.f.g.a_2 menu;

    @Override
    public void initScene() {
        app.activity.doNothing();
        K0(true);
        final LoadingBar background = new LoadingBar(this, 600.0F,
                352.0F, GameLevel.SCREEN_W,
                GameLevel.SCREEN_H, app.menuBackgroundRegion, scene);
        Y(background);

        // These IDs must match the cases in a(). An item with any other ID makes a() return false.
        final d.a.c.f.g.c.b_2 playItem = new d.a.c.f.g.c.b_2(0, app.centerItemRegion, scene);
        final d.a.c.f.g.c.c.a_2 playButton = new d.a.c.f.g.c.c.a_2(playItem, 1.1f, 1f);
        final d.a.c.f.g.c.b_2 shareItem = new d.a.c.f.g.c.b_2(3, app.rightItemRegion, scene);
        final d.a.c.f.g.c.c.a_2 shareButton = new d.a.c.f.g.c.c.a_2(shareItem, 1.1f, 1f);
        final d.a.c.f.g.c.b_2 optionsItem = new d.a.c.f.g.c.b_2(2, app.leftItemRegion, scene);
        final d.a.c.f.g.c.c.a_2 optionsButton = new d.a.c.f.g.c.c.a_2(optionsItem, 1.1f, 1f);
        menu = new gfx.engine.entity.scene.menu.MenuScene(world);
        // Each button gets the same three calls, k0.add, Y and Z.add, in play, share, options
        // order.
        menu.k0.add(playButton);
        menu.Y(playButton);
        menu.Z.add(playButton);
        menu.k0.add(shareButton);
        menu.Y(shareButton);
        menu.Z.add(shareButton);
        menu.k0.add(optionsButton);
        menu.Y(optionsButton);
        menu.Z.add(optionsButton);
        // Lay out the menu items
        final d.a.c.f.g.b.c_2 layout = (d.a.c.f.g.b.c_2) menu.m0;
        final int lastIndex = menu.M0() - 1;
        float totalHeight = 0.0f;
        // This adds up the heights of every item; running the loop backwards does not change the
        // sum.
        for (int i = lastIndex; i >= 0; i--) {
            totalHeight += menu.L0(i).getHeight();
        }
        // d_5 is the gaps plus the heights. Three items of height 100 with c_4 = 20 give 2 * 20 +
        // 300 = 340.
        layout.d_5 = lastIndex * layout.c_4 + totalHeight;
        final int itemCount = menu.M0();
        // The layout's a and b positions are applied first. The three A calls below then move each
        // button's b to fixed spots at y 130: options at 320, play at 600 and share at 880.
        for (int i = 0; i < itemCount; i++) {
            menu.L0(i).A(layout.a(menu, i), layout.b(menu, i));
        }
        menu.e0 = false;
        playButton.b.A(600, 130f);
        shareButton.b.A(880, 130f);
        optionsButton.b.A(320, 130f);
        menu.l0 = this;

        // The arrays are paired by index and must keep the same length, since the loop bound comes
        // from xAsteroids alone.
        final float[] xAsteroids = new float[]{410, 314, 450, 530, 670, 750, 890, 640, 320, 790};
        final float[] yAsteroids = new float[]{530, 370, 430, 370, 460, 370, 470, 360, 460, 450};
        for (int i = 0; i < xAsteroids.length; i++) {
            final d.a.c.a_2 asteroid = new d.a.c.h.a_2(xAsteroids[i], yAsteroids[i], app.decorationRegion, scene);
            asteroid.x(0.0f);
            Y(asteroid);
            final Random radomizer = new Random();
            // The first step's value is 1 or 2 times a float in [1, 2), so it ranges from 1 to
            // just under 4. For example, nextInt 1 and nextFloat 0.5 give 2 * 1.5 = 3, so each
            // decoration gets its own value.
            final d.a.c.d.i pulse = new d.a.c.d.i(new d.a.c.d.r(new d.a.c.d.h[]{
                    new d.a.c.d.c_2((radomizer.nextInt(2) + 1) * (radomizer.nextFloat() + 1.0f)),
                    new d.a.c.d.q(0.6f, 0.0f, 0.35f),
                    new d.a.c.d.q(0.6f, 0.35f, 0.0f, new SceneListener(this))
            }));
            final d.a.c.d.i spin = new d.a.c.d.i(
                    new d.a.c.d.p(0.06f, radomizer.nextInt(2) + 1 + radomizer.nextFloat())
            );
            asteroid.o0(spin);
            asteroid.o0(pulse);
        }

        J0(menu, false, false, false);
        world.i = null;

        final GameManager manager = GameManager.instance;

        //region Managage player sound and music
        final SharedPreferences preferences = manager.activity.getSharedPreferences("sound",
                android.content.Context.MODE_PRIVATE);
        // firstStart goes up by one on each initScene call, starting from 0 when the key is
        // missing.
        preferences.edit().putInt("firstStart", preferences.getInt("firstStart", 0) + 1)
                .apply();
        // The default of -100 makes a missing key read as negative, so only the first run stores
        // 0.2 for music. Any stored value of 0 or more is kept.
        if (preferences.getFloat("sound_music", -100) < 0) {
            preferences.edit().putFloat("sound_music", 0.2f).apply();
        }
        // The effects level works the same way, with a first-run default of 1.0.
        if (preferences.getFloat("sound_effects", -100) < 0) {
            preferences.edit().putFloat("sound_effects", 1.0f).apply();
        }
        // The stored levels are read back here, so values saved on earlier runs take the place of
        // the first-run defaults.
        manager.engine.a().b(preferences.getFloat("sound_music", 1));
        manager.engine.b().b(preferences.getFloat("sound_effects", 1));
        //endregion

        new CookiePolicyDialog(app.activity);

        // b() runs whenever the music exists, but e() runs only when the underlying player is not
        // already playing.
        if (manager.menuMusic != null) {
            manager.menuMusic.b();
            if (!manager.menuMusic.e.isPlaying()) {
                manager.menuMusic.e();
            }
        }

        activity.getSharedPreferences("facebook",
                android.content.Context.MODE_PRIVATE);

        // Each initScene call replaces the manager's LoadingScene with a new one.
        manager.loadingScene = new LoadingScene(app, scene);
        // count games played
        final SharedPreferences play_games = manager.activity.getSharedPreferences("play_games",
                android.content.Context.MODE_PRIVATE);
        // timesPlayedGP counts initScene calls just as firstStart does, but it is stored in the
        // play_games preferences file.
        play_games.edit().putInt("timesPlayedGP",
                play_games.getInt("timesPlayedGP", 0) + 1).apply();
    }

    @Override
    public void updateScene() {
    }

    @Override
    public SceneSwitcher.SceneType createMenu() {
        return SceneSwitcher.SceneType.SCENE_MENU;
    }

    @Override
    public void onBackPressed() {
        // System.exit ends the whole process; it does not go back to an earlier scene.
        System.exit(0);
    }

    @Override
    public void onKeyPressed(int keyCode, KeyEvent event) {

    }

    /**
     * Item 0 (centre) opens the level select, item 2 (left) shows the options in place of the menu
     * (its back button puts the menu back), item 3 (right) shares the game.
     */
    @Override
    public boolean a(d.a.c.f.g.a_2 menuScene, d.a.c.f.g.c.a_2 menuItem, float localX, float localY) {
        if (app.clickSound != null) {
            app.clickSound.f();
        }
        switch (menuItem.getID()) {
            case 0:
                SceneSwitcher.instance.showLevelSelect(engine);
                return true;
            case 2:
                // The cast holds because initScene creates menu as a MenuScene.
                J0(new app.among.game.scene.OptionsScene(scene, this, (gfx.engine.entity.scene.menu.MenuScene) menu), false, false, true);
                return true;
            case 3:
                new app.among.ui.ShareClickListener(app.activity).onClick(null);
                return true;
            default:
                return false;
        }
    }

}
