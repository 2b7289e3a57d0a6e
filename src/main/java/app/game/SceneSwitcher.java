/*
 * Switches the engine between a loading screen, the menu, the level-select screen and game levels,
 * and loads textures and sounds into the shared GameManager singleton along the way. Each show or
 * start method first puts the loading scene (currentScene) on screen through setScene. It then
 * adds a timer object to engine.t, and that timer's callback removes itself, does the slow asset
 * work, and finally calls setScene with the target scene. startLevel is the heaviest path: it
 * picks boss sounds by level number, builds the game atlases once, and chooses a boss sprite and a
 * themed background for each level range. State is shared through GameManager.instance fields and
 * the scene fields here, so GameManager.instance must exist and currentScene must be set before
 * any of these methods run.
 */
package app.game;

import app.among.screen.BaseGameScreen;
import app.game.level.GameLevel;
import app.game.level.LevelSelectScene;
import app.game.level.LoadingScene2;

import d.a.f.c.f;

import java.io.IOException;

public class SceneSwitcher
{
    /**
     * Single shared switcher, assigned in the static initialiser at the end of the class.
     */
    public static final SceneSwitcher instance;
    public BaseGameScreen splashScene;
    /**
     * Never assigned in this class; showMainMenu passes it to setScene as it is, so it must be set
     * elsewhere first.
     */
    public BaseGameScreen menuScene;
    /**
     * Replaced by a new GameLevel in each startLevel or showGame callback, and set to null by
     * showLevelSelect.
     */
    public BaseGameScreen gameScene;
    /**
     * Null until the first showLevelSelect callback; that null check decides whether the
     * level-select textures are built or only reused.
     */
    public BaseGameScreen levelSelectScene;
    /**
     * Always the last scene given to setScene, matching the value written to engine.r.
     */
    public BaseGameScreen activeScene;
    /**
     * Taken from GameManager at construction and used only by setScene; the show and start methods
     * register their timers on the engine passed to them instead.
     */
    public final d.a.b.a_2 engine;
    /**
     * Loading scene shown by every show and start method before the deferred work; calling any of
     * them while it is null throws NullPointerException at updateLoadingBar.
     */
    public LoadingScene2 currentScene;
    
    /**
     * The engine is read from GameManager.instance.engine. GameManager.instance must therefore
     * exist before this class is initialised, because the static instance is created here.
     */
    public SceneSwitcher() {
        super();
        this.engine = GameManager.instance.engine;
    }
    
    /**
     * Shows the loading scene and loads any boss sounds the level needs right away, then defers
     * atlas, texture and scene creation to a timer callback on engine. The level number drives
     * three separate choices: the sounds, the boss sprite and the background.
     */
    public void startLevel(final d.a.b.a_2 engine, final int level) {
        this.currentScene.updateLoadingBar();
        this.setScene(this.currentScene);
        // Boss levels need their boss sounds
        if (level != 10 && level != 20) {
            // The branches map levels to sounds: 10 and 20 load the boss1 walk sound, 30 and 40
            // load the four boss2 sounds, 50 loads boss5, 60 loads boss6, and any other multiple
            // of 10 loads the two boss7 sounds. For example, 70 gives 70 % 10 == 0 and so takes
            // the boss7 branch, while 15 loads nothing. Level 0 also reaches the boss7 branch.
            if (level != 30 && level != 40) {
                if (level == 50) {
                    GameManager instance = GameManager.instance;
                    // In every loading branch, the "mfx/" call comes before the file lookups, and
                    // the file names are given without that prefix.
                    d.a.a.f.b_2.b("mfx/");
                    try {
                        // The null check means a later visit to level 50 reuses the stored sound
                        // for as long as the field stays non-null.
                        if (instance.boss5Sound == null) {
                            instance.boss5Sound = d.a.a.f.b_2.a(instance.engine.b(), instance.activity, "boss5_sound.mp3");
                        }
                    }
                    catch (IOException e) {
                        // An IOException is only printed; the field stays null and the level still
                        // starts.
                        e.printStackTrace();
                    }
                }
                else if (level == 60) {
                    GameManager instance = GameManager.instance;
                    d.a.a.f.b_2.b("mfx/");
                    try {
                        if (instance.boss6AttackSound == null) {
                            instance.boss6AttackSound = d.a.a.f.b_2.a(instance.engine.b(), instance.activity, "boss6_attack.mp3");
                        }
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else if (level % 10 == 0) {
                    GameManager instance = GameManager.instance;
                    d.a.a.f.b_2.b("mfx/");
                    try {
                        // Only boss7CatchSound is tested, so the catch and shot sounds are loaded
                        // together on the first pass.
                        if (instance.boss7CatchSound == null) {
                            instance.boss7CatchSound = d.a.a.f.b_2.a(instance.engine.b(), instance.activity, "boss7_catch.mp3");
                            instance.boss7ShotSound = d.a.a.f.b_2.a(instance.engine.b(), instance.activity, "boss7_shot.mp3");
                        }
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            else {
                GameManager instance = GameManager.instance;
                d.a.a.f.b_2.b("mfx/");
                try {
                    // boss2WalkSound alone guards all four boss2 loads.
                    if (instance.boss2WalkSound == null) {
                        instance.boss2WalkSound = d.a.a.f.b_2.a(instance.engine.b(), instance.activity, "boss2_walk.mp3");
                        instance.boss2GroundSound = d.a.a.f.b_2.a(instance.engine.b(), instance.activity, "boss2_ground.mp3");
                        instance.boss2JumpSound = d.a.a.f.b_2.a(instance.engine.b(), instance.activity, "boss2_jump.mp3");
                        instance.boss2StartFightSound = d.a.a.f.b_2.a(instance.engine.b(), instance.activity, "boss2_start_fight.mp3");
                    }
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            GameManager instance = GameManager.instance;
            d.a.a.f.b_2.b("mfx/");
            try {
                if (instance.boss1WalkSound == null) {
                    instance.boss1WalkSound = d.a.a.f.b_2.a(instance.engine.b(), instance.activity, "boss1_walk.mp3");
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        // clearMenuAtlas and clearLevelSelectAtlas run now, before the timer is added, while the
        // loading scene is already set.
        final GameManager manager = GameManager.instance;
        manager.clearMenuAtlas();
        manager.clearLevelSelectAtlas();
        // The timer is built with 0.1f and false; everything in its callback runs later, after
        // this method has returned and the loading scene is in place.
        final d.a.b.d.f.b_2 registerTimedAction = new d.a.b.d.f.b_2(0.1f, false, new d.a.b.d.f.a_2() {
            @Override
            public void a(final d.a.b.d.f.b_2 timer) {
                // The callback's first step takes its own timer off engine.t, the same list it is
                // added to at the end of the method.
                engine.t.remove(timer);
                final GameManager instance = GameManager.instance;
                final int currentLevel = level;
                // Game atlases are built only when all three stored atlases are null; if any one
                // of them is set, the else branch reuses them. The first level start after launch
                // takes this branch, and a later start with those fields still set goes to the
                // else branch.
                if (instance.gameAtlas1 == null && instance.gameAtlas2 == null && instance.gameAtlas3 == null) {
                    final f options = f.g;
                    instance.gameAtlas1 = new d.a.f.c.h.c.c_2(instance.activity.b.m, 1024, 1024, options);
                    instance.gameAtlas2 = new d.a.f.c.h.c.c_2(instance.activity.b.m, 1024, 1024, options);
                    instance.gameAtlas3 = new d.a.f.c.h.c.c_2(instance.activity.b.m, 1024, 1024, options);
                    instance.backgroundAtlas = new d.a.f.c.h.c.c_2(instance.activity.b.m, 1024, 1024, options);
                    // hazardAtlas, bonusBackgroundAtlas and destroyBlockAtlas are locals that are
                    // not stored on GameManager, so the reuse branch below cannot call them; only
                    // the regions loaded into them are kept in fields.
                    final d.a.f.c.h.c.c_2 hazardAtlas = new d.a.f.c.h.c.c_2(instance.activity.b.m, 1024, 1024, options);
                    instance.bossAtlas = new d.a.f.c.h.c.c_2(instance.activity.b.m, 1024, 1024, options);
                    final d.a.f.c.h.c.c_2 bonusBackgroundAtlas = new d.a.f.c.h.c.c_2(instance.activity.b.m, 1024, 512, options);
                    // This atlas is 256 by 512 and is passed f.j instead of the f.g used for the
                    // others.
                    final d.a.f.c.h.c.c_2 destroyBlockAtlas = new d.a.f.c.h.c.c_2(instance.activity.b.m, 256, 512, f.j);
                    // Every graphic name from here until the atlas calls is passed after the
                    // "gfx/game/" call.
                    d.a.f.c.h.c.b_2.e("gfx/game/");
                    instance.bonusBlockSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas1, instance.activity, "bonusblock.png", 6, 1);
                    instance.destroyBlockSprite = d.a.f.c.h.c.b_2.d(destroyBlockAtlas, instance.activity, "destroyblock_new.png", 3, 3);
                    instance.standDestBlockSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas1, instance.activity, "stand_dest_block.png", 3, 1);
                    instance.mushroomTexture = d.a.f.c.h.c.b_2.b(instance.gameAtlas1, instance.activity, "mushroom.png");
                    instance.balloonTexture = d.a.f.c.h.c.b_2.b(instance.gameAtlas1, instance.activity, "baloon.png");
                    d.a.f.c.h.c.b_2.b(instance.gameAtlas1, instance.activity, "underground_bonus_back.png");
                    instance.flowerShotSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas1, instance.activity, "flower_shot.png", 4, 1);
                    instance.bstarSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas1, instance.activity, "bstar.png", 4, 1);
                    instance.coinSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas1, instance.activity, "coin.png", 4, 1);
                    instance.diamondSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas1, instance.activity, "diamond.png", 2, 1);
                    instance.flameBulletSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas1, instance.activity, "flame_bullet.png", 4, 1);
                    instance.cloudsBonusSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas1, instance.activity, "clouds_bonus.png", 2, 1);
                    // The sea background gets its own 16 by 512 atlas with f.h, and d() is called
                    // on it straight after its single image, while the other atlases wait for the
                    // p calls below.
                    final d.a.f.c.h.c.a_2 seaBackAtlas = new d.a.f.c.h.c.a_2(instance.activity.b.m, 16, 512, f.h);
                    instance.seaBackTexture = d.a.f.c.h.c.b_2.a(seaBackAtlas, instance.activity, "sea_back.png", 0, 0);
                    seaBackAtlas.d();
                    d.a.f.c.h.c.b_2.d(instance.gameAtlas1, instance.activity, "moving_platform.png", 1, 1);
                    instance.platformsSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas1, instance.activity, "platforms_2.png", 1, 5);
                    instance.platformCircleTexture = d.a.f.c.h.c.b_2.b(instance.gameAtlas1, instance.activity, "platform_circle.png");
                    instance.swimBubbleTexture = d.a.f.c.h.c.b_2.b(instance.gameAtlas1, instance.activity, "swim_bubble.png");
                    instance.plusCoinsButtonSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas1, instance.activity, "plus_coins_button.png", 2, 1);
                    instance.resumeButtonSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas1, instance.activity, "resume_button.png", 2, 1);
                    instance.restartButtonSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas1, instance.activity, "restart_button.png", 2, 1);
                    instance.selectLevelButtonSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas2, instance.activity, "selectlevel_button.png", 2, 1);
                    instance.starSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas1, instance.activity, "star.png", 2, 1);
                    instance.trampolineSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas2, instance.activity, "trampoline.png", 1, 3);
                    instance.beetleSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas2, instance.activity, "beetle.png", 9, 1);
                    instance.snowballSprite = d.a.f.c.h.c.b_2.d(hazardAtlas, instance.activity, "snowball.png", 1, 1);
                    instance.eggSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas1, instance.activity, "egg.png", 2, 1);
                    instance.frogSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas1, instance.activity, "frog.png", 5, 1);
                    instance.spiderSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas1, instance.activity, "spider.png", 3, 1);
                    instance.cannonSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas1, instance.activity, "cannon.png", 5, 1);
                    instance.fallBlockEnemySprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas1, instance.activity, "fall_block_enemy.png", 3, 2);
                    instance.flyingFishSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas1, instance.activity, "flying_fish.png", 2, 1);
                    instance.snailSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas1, instance.activity, "snail.png", 5, 1);
                    instance.vbirdSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas2, instance.activity, "vbird.png", 5, 1);
                    instance.seaBombSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas2, instance.activity, "sea_bomb.png", 5, 1);
                    instance.seaFishSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas2, instance.activity, "sea_fish.png", 5, 1);
                    instance.crabSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas2, instance.activity, "crab.png", 5, 1);
                    instance.octopusSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas2, instance.activity, "octopus.png", 3, 1);
                    instance.beeSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas1, instance.activity, "bee.png", 7, 1);
                    instance.castleFinishTexture = d.a.f.c.h.c.b_2.b(instance.gameAtlas2, instance.activity, "castle_finish.png");
                    instance.hedgehogSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas2, instance.activity, "hedgehog.png", 3, 1);
                    instance.turtleSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas2, instance.activity, "turtle.png", 4, 1);
                    instance.birdSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas2, instance.activity, "bird.png", 2, 5);
                    instance.jumpArrowSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas1, instance.activity, "jump_arrow.png", 2, 1);
                    instance.downButtonSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas1, instance.activity, "down_button.png", 2, 1);
                    instance.shotButtonSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas1, instance.activity, "shot_button.png", 2, 1);
                    instance.dPadTexture = d.a.f.c.h.c.b_2.b(instance.gameAtlas3, instance.activity, "d_pad.png");
                    instance.dPadButtonSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas3, instance.activity, "dpad_button.png", 2, 1);
                    // The player sprite sheet depends on the current date
                    if (System.currentTimeMillis() / 1000L < 1588477613L) {
                        // Both sheets are loaded with 9 and 4 as the last two arguments, so code
                        // that reads playerSprite gets the same two numbers either way. The choice
                        // compares the current time in seconds (milliseconds divided by 1000)
                        // against a fixed constant.
                        instance.playerSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas3, instance.activity, "player_max.png", 9, 4);
                    }
                    else {
                        instance.playerSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas3, instance.activity, "player_vip.png", 9, 4);
                    }
                    instance.pauseButtonSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas3, instance.activity, "pause_button.png", 2, 1);
                    instance.arrowSprite = d.a.f.c.h.c.b_2.d(instance.gameAtlas3, instance.activity, "arrow_150.png", 2, 1);
                    instance.chainBossTexture = d.a.f.c.h.c.b_2.b(hazardAtlas, instance.activity, "chain.png");
                    instance.boss2ChainTexture = d.a.f.c.h.c.b_2.b(hazardAtlas, instance.activity, "chain2.png");
                    instance.bossBoneSprite = d.a.f.c.h.c.b_2.d(hazardAtlas, instance.activity, "boss_bone.png", 1, 1);
                    instance.cactusSprite = d.a.f.c.h.c.b_2.d(hazardAtlas, instance.activity, "cactus.png", 4, 1);
                    instance.sawSprite = d.a.f.c.h.c.b_2.d(hazardAtlas, instance.activity, "saw.png", 1, 1);
                    instance.flagStandTexture = d.a.f.c.h.c.b_2.b(instance.gameAtlas3, instance.activity, "flag_stand.png");
                    instance.flagWavingSprite = d.a.f.c.h.c.b_2.d(hazardAtlas, instance.activity, "flag_waving2.png", 2, 1);
                    instance.castleFireballSprite = d.a.f.c.h.c.b_2.d(hazardAtlas, instance.activity, "castle_fireball.png", 5, 1);
                    instance.underBonusBackgroundTexture = d.a.f.c.h.c.b_2.b(bonusBackgroundAtlas, instance.activity, "background_under_bonus.png");
                    // The p and a.d() calls come only after all images have been placed in each
                    // atlas; a failure is logged under the tag "AndEngine" and the level is still
                    // built.
                    try {
                        instance.gameAtlas1.p(new d.a.f.c.h.d.e.a_2<>(0, 1, 1));
                        instance.gameAtlas1.a.d();
                        instance.gameAtlas2.p(new d.a.f.c.h.d.e.a_2<>(0, 1, 1));
                        instance.gameAtlas2.a.d();
                        instance.gameAtlas3.p(new d.a.f.c.h.d.e.a_2<>(0, 1, 1));
                        instance.gameAtlas3.a.d();
                        hazardAtlas.p(new d.a.f.c.h.d.e.a_2<>(0, 1, 1));
                        hazardAtlas.a.d();
                        // The bonus background atlas is passed (0, 0, 0), where the other atlases
                        // in this block get (0, 1, 1).
                        bonusBackgroundAtlas.p(new d.a.f.c.h.d.e.a_2<>(0, 0, 0));
                        bonusBackgroundAtlas.a.d();
                        destroyBlockAtlas.p(new d.a.f.c.h.d.e.a_2<>(0, 1, 1));
                        destroyBlockAtlas.a.d();
                    }
                    catch (final d.a.f.c.h.d.e.b_2.a_2 ex) {
                        d.a.h.f.a_2.a("AndEngine", ex);
                    }
                }
                else {
                    // On the reuse path, only the three stored game atlases get a.d();
                    // backgroundAtlas and bossAtlas are handled after this if.
                    instance.gameAtlas1.a.d();
                    instance.gameAtlas2.a.d();
                    instance.gameAtlas3.a.d();
                }
                // The boss sprite is loaded on every level start, not only the first. The bounds
                // are inclusive: up to 20 gives boss1 at 5 by 2, 21 to 40 gives boss2, 41 to 60
                // gives boss3, and 61 upward gives boss4 at 4 by 4, so level 35 yields boss2.
                if (currentLevel <= 20) {
                    instance.bossSprite = d.a.f.c.h.c.b_2.d(instance.bossAtlas, instance.activity, "boss1.png", 5, 2);
                }
                else if (currentLevel <= 40) {
                    instance.bossSprite = d.a.f.c.h.c.b_2.d(instance.bossAtlas, instance.activity, "boss2.png", 4, 2);
                }
                else if (currentLevel <= 60) {
                    instance.bossSprite = d.a.f.c.h.c.b_2.d(instance.bossAtlas, instance.activity, "boss3.png", 4, 2);
                }
                else {
                    instance.bossSprite = d.a.f.c.h.c.b_2.d(instance.bossAtlas, instance.activity, "boss4.png", 4, 4);
                }
                try {
                    // bossAtlas is passed (0, 1, 0), unlike the (0, 1, 1) passed for the game
                    // atlases.
                    instance.bossAtlas.p(new d.a.f.c.h.d.e.a_2<>(0, 1, 0));
                    instance.bossAtlas.a.d();
                }
                catch (final d.a.f.c.h.d.e.b_2.a_2 ex) {
                    d.a.h.f.a_2.a("AndEngine", ex);
                }
                // Reload the background only when the level's theme changes
                boolean backgroundChanged = false;
                // Multiples of 10 are tested first, so level 20 gets the castle background (type
                // 7) rather than the desert, even though 20 falls in the desert range. Otherwise,
                // levels up to 20 map to type 1, 21 to 40 to type 2, 41 to 60 to type 4, and
                // anything above to type 5.
                if (currentLevel % 10 == 0) {
                    if (instance.backgroundType != 7) {
                        // items is cleared before the single background image is added, so after a
                        // theme change it holds exactly one entry.
                        instance.items.clear();
                        instance.items.add(d.a.f.c.h.c.b_2.b(instance.backgroundAtlas, instance.activity, "background_castle.png"));
                        instance.backgroundType = 7;
                        backgroundChanged = true;
                    }
                }
                else if (currentLevel <= 20) {
                    if (instance.backgroundType != 1) {
                        instance.items.clear();
                        instance.items.add(d.a.f.c.h.c.b_2.b(instance.backgroundAtlas, instance.activity, "background_desert1.png"));
                        // Recording the type lets the next level in the same range skip the
                        // reload; for example, levels 11 and 12 both map to 1, so starting 12
                        // right after 11 leaves backgroundChanged false.
                        instance.backgroundType = 1;
                        backgroundChanged = true;
                    }
                }
                else if (currentLevel <= 40) {
                    if (instance.backgroundType != 2) {
                        instance.items.clear();
                        instance.items.add(d.a.f.c.h.c.b_2.b(instance.backgroundAtlas, instance.activity, "background_rainforest1.png"));
                        instance.backgroundType = 2;
                        backgroundChanged = true;
                    }
                }
                else if (currentLevel <= 60) {
                    if (instance.backgroundType != 4) {
                        instance.items.clear();
                        instance.items.add(d.a.f.c.h.c.b_2.b(instance.backgroundAtlas, instance.activity, "background_wildwest1.png"));
                        instance.backgroundType = 4;
                        backgroundChanged = true;
                    }
                }
                else if (instance.backgroundType != 5) {
                    instance.items.clear();
                    instance.items.add(d.a.f.c.h.c.b_2.b(instance.backgroundAtlas, instance.activity, "background_lavacave1.png"));
                    instance.backgroundType = 5;
                    backgroundChanged = true;
                }
                // A newly added image gets p before a.d(), while an unchanged theme only gets
                // a.d() on the existing atlas.
                if (backgroundChanged) {
                    try {
                        instance.backgroundAtlas.p(new d.a.f.c.h.d.e.a_2<>(0, 0, 0));
                        instance.backgroundAtlas.a.d();
                    }
                    catch (final d.a.f.c.h.d.e.b_2.a_2 ex) {
                        d.a.h.f.a_2.a("AndEngine", ex);
                    }
                }
                else {
                    instance.backgroundAtlas.a.d();
                }
                // The GameLevel is built last, after every atlas and background step above, and it
                // replaces the loading scene through setScene.
                SceneSwitcher.this.gameScene = new GameLevel(level);
                SceneSwitcher.this.setScene(SceneSwitcher.this.gameScene);
            }
        });
        engine.t.add(registerTimedAction);
    }
    
    /**
     * Shows the loading scene and drops the current game level, then, in a deferred timer
     * callback, builds or reuses the level-select atlas and shows a new LevelSelectScene.
     */
    public void showLevelSelect(final d.a.b.a_2 engine) {
        this.currentScene.updateLoadingBar();
        this.setScene(this.currentScene);
        // gameScene is cleared immediately, before the timer fires.
        this.gameScene = null;
        GameManager.instance.clearMenuAtlas();
        final d.a.b.d.f.b_2 registerTimedAction = new d.a.b.d.f.b_2(0.1f, false, new d.a.b.d.f.a_2() {
            @Override
            public void a(final d.a.b.d.f.b_2 timer) {
                engine.t.remove(timer);
                // Textures are built only while no level-select scene exists yet; after the first
                // visit levelSelectScene stays non-null, so later visits take the else branch and
                // call a.d() on the stored levelSelectAtlas.
                if (SceneSwitcher.this.levelSelectScene == null) {
                    final GameManager instance = GameManager.instance;
                    // Uses 1024 by 1024 with f.g, the same size and option as the main game
                    // atlases.
                    instance.levelSelectAtlas = new d.a.f.c.h.c.c_2(instance.activity.b.m, 1024, 1024, f.g);
                    d.a.f.c.h.c.b_2.e("gfx/level_select/");
                    instance.levelButtonTexture = d.a.f.c.h.c.b_2.d(instance.levelSelectAtlas, instance.activity, "blank_button.png", 3, 1);
                    instance.menuButtonTexture = d.a.f.c.h.c.b_2.d(instance.levelSelectAtlas, instance.activity, "button_prev.png", 2, 1);
                    instance.arrowTexture = d.a.f.c.h.c.b_2.d(instance.levelSelectAtlas, instance.activity, "changearrow.png", 2, 1);
                    instance.retryButtonTexture = d.a.f.c.h.c.b_2.d(instance.levelSelectAtlas, instance.activity, "reset_button.png", 2, 1);
                    instance.starsTexture = d.a.f.c.h.c.b_2.d(instance.levelSelectAtlas, instance.activity, "stars.png", 1, 3);
                    instance.specialLevelTexture = d.a.f.c.h.c.b_2.b(instance.levelSelectAtlas, instance.activity, "castle.png");
                    try {
                        instance.levelSelectAtlas.p(new d.a.f.c.h.d.e.a_2<>(0, 1, 1));
                        instance.levelSelectAtlas.a.d();
                    }
                    catch (final d.a.f.c.h.d.e.b_2.a_2 ex) {
                        d.a.h.f.a_2.a("AndEngine", ex);
                    }
                }
                else {
                    GameManager.instance.levelSelectAtlas.a.d();
                }
                // A new LevelSelectScene is built on every visit; only the atlas is reused.
                SceneSwitcher.this.levelSelectScene = new LevelSelectScene();
                SceneSwitcher.this.setScene(SceneSwitcher.this.levelSelectScene);
            }
        });
        engine.t.add(registerTimedAction);
    }
    
    /**
     * Shows the loading scene, then, in a deferred callback, calls a.d() on the menu atlas and
     * shows the stored menuScene; no textures are loaded and the menu scene is not rebuilt.
     */
    public void showMainMenu(final d.a.b.a_2 engine) {
        this.currentScene.updateLoadingBar();
        this.setScene(this.currentScene);
        final d.a.b.d.f.b_2 registerTimedAction = new d.a.b.d.f.b_2(0.1f, false, new d.a.b.d.f.a_2() {
            @Override
            public void a(final d.a.b.d.f.b_2 timer) {
                engine.t.remove(timer);
                // menuAtlas must already exist on GameManager, or this line throws
                // NullPointerException inside the callback.
                GameManager.instance.menuAtlas.a.d();
                SceneSwitcher.this.setScene(SceneSwitcher.this.menuScene);
            }
        });
        engine.t.add(registerTimedAction);
    }
    
    /**
     * Works like startLevel but skips the sound, atlas and background steps; the callback only
     * builds a new GameLevel for level and shows it.
     */
    public void showGame(final d.a.b.a_2 engine, final int level) {
        this.currentScene.updateLoadingBar();
        this.setScene(this.currentScene);
        final d.a.b.d.f.b_2 registerTimedAction = new d.a.b.d.f.b_2(0.1f, false, new d.a.b.d.f.a_2() {
            @Override
            public void a(final d.a.b.d.f.b_2 timer) {
                engine.t.remove(timer);
                SceneSwitcher.this.gameScene = new GameLevel(level);
                SceneSwitcher.this.setScene(SceneSwitcher.this.gameScene);
            }
        });
        engine.t.add(registerTimedAction);
    }
    
    /**
     * Writes the scene to engine.r and activeScene before calling createMenu, so both already
     * point at the new scene while createMenu runs. A null scene leaves both fields null and then
     * throws NullPointerException at createMenu.
     */
    public void setScene(final BaseGameScreen scene) {
        this.engine.r = scene;
        this.activeScene = scene;
        scene.createMenu();
    }
    
    static {
        // Runs once at class initialisation, after the field initialisers, so the constructor's
        // engine lookup happens the first time SceneSwitcher is used.
        instance = new SceneSwitcher();
    }
    
    /**
     * Five constants whose ordinal() values run from 0 to 4 in declaration order, so inserting a
     * constant shifts the values of those after it.
     */
    public enum SceneType
    {
        SCENE_SPLASH,
        SCENE_MENU,
        SCENE_GAME,
        SCENE_LOADING,
        SCENE_LEVELSELECT;
    }
}
