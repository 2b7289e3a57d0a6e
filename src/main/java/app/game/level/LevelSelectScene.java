/*
 * Builds the level-select screen: a wide header backdrop, menu and retry buttons, and one
 * 1200-unit page per world holding up to 20 LevelButtons in a 5 by 4 grid. Which levels are locked
 * comes from progress saved in the "levels" preferences, plus world_unlocked flags read from both
 * that store and in_app_billing_prefs. The first page shown comes from app.worldPage, or from
 * saved progress when worldPage is negative. unlockWorlds can later reopen the first level of
 * worlds 1 to 3, and onBackPressed returns to the main menu.
 */
package app.game.level;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import app.game.GameManager;
import app.game.SceneSwitcher;
import app.among.game.scene.MenuPanel;
import app.among.screen.BaseGameScreen;

public class LevelSelectScene extends BaseGameScreen {

    public d.a.c.h.d_2 header;
    public d.a.c.a_2 levelsLayer;
    public d.a.c.a_2 root;
    public d.a.c.h.c_2[] worldButtons;
    public SharedPreferences prefs;
    public d.a.a.e.a_2 musicPlayer;
    public int scrollOffset;

    @Override
    public void initScene() {
        // prefs holds the unlock flags read here and by unlockWorlds, so it must be set before
        // unlockWorlds runs.
        prefs = app.activity.getSharedPreferences("in_app_billing_prefs", 0);
        scrollOffset = 0;
        app.activity.onMenuChanged();
        app.active = true;
        root = new d.a.c.a_2(0, 0, 0, 0);
        new MenuPanel(scene, this, root);
        Y(header = new LevelBackground(this, 2475, 352, 5000, 720, app.backdrop, scene));
        levelsLayer = new d.a.c.a_2(0, 0, 0, 0);
        MenuButton2 menuButton = new MenuButton2(this, 120, 120, app.menuButtonTexture, scene);
        root.Y(menuButton);
        Z.add(menuButton);
        RetryButton retryButton = new RetryButton(this, 1080, 120, app.retryButtonTexture, scene);
        root.Y(retryButton);
        Z.add(retryButton);
        SharedPreferences sharedPreferences = GameManager.instance.activity.getSharedPreferences("levels", 0);
        int lvls = Integer.parseInt(app.activity.getString(com.superjungle.amongworld.R.string.show_levels_count));
        // Rounds up to whole worlds. For example, 50 levels give 50 / 20 = 2, plus 1 for the
        // remainder of 10, so 3 worlds, the last one partly filled.
        int worldCount = lvls / 20;
        if (lvls % 20 > 0) {
            worldCount++;
        }
        // Holds only the first button of each world, the one unlockWorlds can reopen.
        worldButtons = new d.a.c.h.c_2[worldCount];
        boolean unlockAll = app.activity.getString(com.superjungle.amongworld.R.string.unlock_all_levels).equals("true");
        int gotoWorld = 0;
        for (int world = 0; world < worldCount; world++) {
            // Arrows sit at both edges of each 1200-wide page. The first world gets no previous
            // arrow and the last world gets no next arrow.
            if (world > 0) {
                AnimatedButton prevButton = new AnimatedButton(this, 80 + world * 1200, 370, app.arrowTexture, scene);
                levelsLayer.Y(prevButton);
                Z.add(prevButton);
            }
            if (world < worldCount - 1) {
                WorldNextButton nextButton = new WorldNextButton(this, 1120 + world * 1200, 370, app.arrowTexture, scene);
                nextButton.J0(true);
                levelsLayer.Y(nextButton);
                Z.add(nextButton);
            }
            // For example, world 1 gets the range label "21 - 40".
            d.a.c.a_2 label = new d.a.c.i.a_2(385 + (world * 1200), 640, app.font, ((world * 20) + 1 + " - " + (20 + (world * 20))), scene);
            label.x(0.75F);
            levelsLayer.Y(label);
            // saved results of this world, one "level,stars" entry per finished level
            String[] points = sharedPreferences.getString("points" + world, "").split(";");
            // This only runs when no page was requested. Each world before the last with 20 or
            // more entries moves gotoWorld to the following world, and since later worlds
            // overwrite it, the last such world wins.
            if (world != worldCount - 1 && app.worldPage < 0) {
                if (points.length >= 20) {
                    gotoWorld = world + 1;
                }
            }
            for (int row = 0; row < 4; row++) {
                for (int col = 0; col < 5; col++) {
                    // lvls counts down once per created button, so creation stops at the
                    // configured total; for example, 50 levels leave the third world with 10
                    // buttons.
                    if (lvls > 0) {
                        LevelButton button = new LevelButton(this, 300 + col * 150 + (world * 1200), 590 - row * 150, app.levelButtonTexture, scene, world, col, row);
                        if (row == 0 && col == 0) {
                            worldButtons[world] = button;
                        }
                        levelsLayer.Y(button);
                        int curLvl = (world * 20) + 1 + (row * 5) + col;
                        // A button is locked (b0 = 2, never added to Z) in three cases. Any level
                        // except a world's first is locked when nothing is saved for that world. A
                        // level more than one past the saved count is locked: with 3 entries in
                        // world 0, levels 1 to 4 open and 5 stays locked. Any level in world 1 or
                        // higher is locked when its world_unlocked flag is false in both stores.
                        // unlock_all_levels set to "true" bypasses all three.
                        if (curLvl != (world * 20) + 1 && points.length == 1 && points[0].equals("") && !unlockAll && curLvl > 0) {
                            button.b0 = 2;
                        } else if (points.length + (world * 20) + 1 < curLvl && !unlockAll && curLvl > 0) {
                            button.b0 = 2;
                        } else if ((world != 0 && (!sharedPreferences.getBoolean("world_unlocked" + world, false) && !prefs.getBoolean("world_unlocked" + world, false) && !unlockAll))) {
                            button.b0 = 2;
                        } else {
                            Z.add(button);
                            // Levels 10 and 20 of each world, such as 30 and 40, show
                            // specialLevelTexture instead of a number label.
                            if (curLvl % 20 == 0 || curLvl % 20 == 10) {
                                d.a.c.h.d_2 marker = new d.a.c.h.d_2(button.n, button.o_2, app.specialLevelTexture, scene);
                                levelsLayer.Y(marker);
                            } else {
                                label = new d.a.c.i.a_2(button.n, button.o_2 - 5, app.font, String.valueOf(curLvl), scene);
                                label.x(0.75F);
                                levelsLayer.Y(label);
                            }
                            // Stars need a saved entry for this level; for example, 3 entries in
                            // world 0 cover levels 1 to 3. The entry at row * 5 + col is split on
                            // the comma, and its second part, "1" to "3", sets the stars' b0 to 0
                            // to 2. Any other value leaves b0 as constructed.
                            if (points.length + (world * 20) >= curLvl && !points[0].equals("")) {
                                d.a.c.h.e_2 stars = new d.a.c.h.e_2(button.n, button.o_2 - 50, app.starsTexture, scene);
                                switch (points[(row * 5) + col].split(",")[1]) {
                                    case "1":
                                        stars.b0 = 0;
                                        break;
                                    case "2":
                                        stars.b0 = 1;
                                        break;
                                    case "3":
                                        stars.b0 = 2;
                                        break;
                                }
                                levelsLayer.Y(stars);
                            }
                        }
                        lvls--;
                    }
                }
            }
        }
        // Both layers shift by the page count: the levels by 1200 per world and the header by
        // 1250. scrollOffset records the page so WorldNextButton continues from it.
        if (app.worldPage < 0) {
            levelsLayer.M(levelsLayer.g0() - gotoWorld * 1200);
            header.M(header.n - gotoWorld * 1250);
            scrollOffset = gotoWorld;
        } else {
            levelsLayer.M(levelsLayer.g0() - app.worldPage * 1200);
            header.M(header.n - app.worldPage * 1250);
            scrollOffset = app.worldPage;
        }
        // Reset so the next open falls back to the saved-progress jump unless worldPage is set
        // again.
        app.worldPage = -1;
        root.Y(levelsLayer);
        Y(root);
        K0(true);
        musicPlayer = GameManager.instance.menuMusic;
        if (musicPlayer != null) {
            musicPlayer.b();
            if (!musicPlayer.e.isPlaying()) {
                musicPlayer.g(0);
                musicPlayer.e();
            }
        }
        // LevelButton clears this reference again before it starts a level.
        app.levelSelectScene = this;
    }

    @Override
    public void updateScene() { }

    @Override
    public SceneSwitcher.SceneType createMenu() {
        return SceneSwitcher.SceneType.SCENE_LEVELSELECT;
    }

    /**
     * Reopens the first button of worlds 1 to 3 when that world's flag is now true in prefs but
     * initScene locked the button. The reopened button is labelled with its level number: 21, 41
     * or 61. This relies on initScene having set prefs and worldButtons. Only that first button
     * changes; the rest of the world stays as initScene left it.
     */
    public void unlockWorlds() {
        if (prefs.getBoolean("world_unlocked1", false)) {
            if (worldButtons[1].b0 == 2) {
                worldButtons[1].b0 = 0;
                Z.add(worldButtons[1]);
                d.a.c.a_2 label = new d.a.c.i.a_2(worldButtons[1].n, worldButtons[1].o_2 - 5, app.font, "21", scene);
                label.x(0.75F);
                levelsLayer.Y(label);
            }
        }
        if (prefs.getBoolean("world_unlocked2", false)) {
            if (worldButtons[2].b0 == 2) {
                worldButtons[2].b0 = 0;
                Z.add(worldButtons[2]);
                d.a.c.a_2 label = new d.a.c.i.a_2(worldButtons[2].n, worldButtons[2].o_2 - 5, app.font, "41", scene);
                label.x(0.75F);
                levelsLayer.Y(label);
            }
        }
        if (prefs.getBoolean("world_unlocked3", false)) {
            if (worldButtons[3].b0 == 2) {
                worldButtons[3].b0 = 0;
                Z.add(worldButtons[3]);
                d.a.c.a_2 label = new d.a.c.i.a_2(worldButtons[3].n, worldButtons[3].o_2 - 5, app.font, "61", scene);
                label.x(0.75F);
                levelsLayer.Y(label);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (app.clickSound != null) {
            app.clickSound.f();
        }
        app.activity.onMenuChanged();
        GameManager.instance.clearLevelSelectAtlas();
        SceneSwitcher.instance.showMainMenu(engine);
    }

    @Override
    public void onKeyPressed(int keyCode, KeyEvent event) {

    }
}
