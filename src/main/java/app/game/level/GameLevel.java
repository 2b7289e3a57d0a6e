/*
 * Builds one platformer level from a Tiled map and runs it frame by frame. The constructor sets up
 * the shared engine objects under several aliases and then calls initScene. initScene reads saved
 * settings and store purchases and has build() lay the terrain first. It then creates the player
 * and only afterwards hands the remaining map objects to buildThing, before adding the pools, the
 * HUD and the intro curtain. Each frame k0 checks traps, pipes and the flag, while every enemy
 * calls meet on its own update. Death, respawn, game over and the finish run through one-shot
 * delayed callbacks, and cleanUp tears everything down once, guarded by disposed.
 */
package app.game.level;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.superjungle.amongworld.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.among.game.scene.LevelCompleteScene;
import app.among.screen.BaseGameScreen;
import app.enemies.Enemy;
import app.enemies.EnemyActor;
import app.game.GameManager;
import app.game.SceneSwitcher;
import app.game.hazard.BodyActivator;
import app.game.hazard.CollisionEntity;
import app.game.hazard.LevelCompleteHandler;
import app.game.hazard.OscillatingBar;
import app.game.hazard.PendulumPlatform;
import app.game.hazard.PlayerBody;
import app.game.hazard.ResetAction;
import app.game.hazard.SpinningBlock;
import app.game.hazard.StompTrigger;
import app.game.hazard.TriggerPlatform;
import app.level.BaseLevel;

/**
 * One level: the scene built from the level's Tiled map (assets levels/level&lt;N&gt;.tmx), with
 * its physics world, player, camera, background, music, HUD and the flow around them: the intro
 * curtain, lives, respawn, game over, time running out, pipes to bonus areas, the finish, pause
 * and the stores. The map's objects are listed at build().
 */
public class GameLevel extends BaseGameScreen {

    // ---- collision bits ----
    public static final short CAT_GROUND = 1, CAT_ENEMY = 2, CAT_ITEM = 4, CAT_PLAYER = 8,
            CAT_BULLET = 16, CAT_LINE = 64, CAT_OBSTACLE = 128;
    /**
     * The player's body collides with ground, enemies and CAT_LINE fixtures only. Items, bullets
     * and CAT_OBSTACLE bodies are left out, so the obstacle bodies broken bricks leave and the
     * boss barriers stop enemies but never the player.
     */
    public static final short PLAYER_MASK = CAT_GROUND | CAT_ENEMY | CAT_LINE;

    /** The body a broken brick leaves for enemies to turn at (CollisionEntity). */
    public static final FixtureDef obstacleFixtureDef =
            b.f.b.b_2.x(0, 0, 1, false, CAT_OBSTACLE, CAT_ENEMY, (short) 0);
    /** The egg a bird drops (ChaserSpawner). */
    public static final FixtureDef chaserFixture =
            b.f.b.b_2.x(1, 0, 0, true, CAT_ENEMY, CAT_GROUND, (short) 0);
    /** The ball a cannon fires (FlyingSpawner). */
    public static final FixtureDef flyingFixture =
            b.f.b.b_2.x(1, 0, 0, true, CAT_ENEMY, CAT_GROUND, (short) 0);

    /** What checkContact saw between the player and an enemy. */
    public enum ContactState { NONE, TRIGGERED, OVERLAP, ENDED }

    /**
     * Map objects without a size count as one TILE, and grid cells are a position divided by TILE:
     * a brick whose left edge is at 320 lands in column 5.
     */
    public static final float TILE = 64f;
    /**
     * The background and the transition curtain are sized from these. respawn and
     * onPlayerEnteredDoor pass SCREEN_H as the vertical extent to world.t.
     */
    public static final float SCREEN_W = 1200f, SCREEN_H = 704f;
    /** Lives at the start of a level. */
    public static final int LIVES = 3;
    /** Jump speed (m/s) and swim speeds of the player. */
    public static final float JUMP_SPEED = 16f, SWIM_GROUND_SPEED = 5f, SWIM_SPEED = 7f;

    // ---- the same object under the names its callers use (never reassigned) ----
    public final GameManager game, manager, resources;
    public final d.a.b.c.a_2 camera, target;
    public final d.a.b.c.HUD hud, cameraHolder;
    public final d.a.f.e.e_2 vbo, vboManager;
    /**
     * Every body of the level, the pooled debris and fireballs included, lives in this one world,
     * and cleanUp disposes it at the end.
     */
    public final d.a.d.a.a.a_2 physicsWorld;
    /**
     * All three hold the level number given to the constructor. The map file name, the brick
     * bounce count, the ground colour, the spider's mode and the boss variant are all derived from
     * it.
     */
    public final int currentLevel, levelIndex, levelNumber;
    /** The level itself: SaveStateAction resets the controls through host.handler. */
    public final GameLevel host;
    /**
     * One Controls object under both names. Its blocked flag is set on death, on the finish and by
     * reset, and k0 clears it again only once the player is back on something with a dynamic body.
     */
    public final Controls controls, handler;
    public final Course course;
    public final Sounds sounds;
    /**
     * Three separate preference files: saved progress (bullets, playerState), store purchases
     * (mushroom, flower, star, hidden_block), and the play_games wallet read into walletBase.
     */
    public final SharedPreferences prefs, storePrefs, playPrefs;
    public final LevelCompleteScene resultsPanel;
    /**
     * Holds the enemies built from the map, except birds and cannons, plus the boss. removeEntity
     * drops entries from here as soon as they are removed.
     */
    public final List<Enemy> enemies = new ArrayList<Enemy>();
    /**
     * Filled once by addPools with three reusable fireballs. meet tests each one against every
     * enemy update.
     */
    public final List<HazardBody> fireballs = new ArrayList<HazardBody>();
    /**
     * Filled by addPools with three arrays of four dormant debris bodies, all parked at -100,-100.
     */
    public final List<Body[]> debrisBodies = new ArrayList<Body[]>();
    /**
     * Two layers added in initScene at zIndex 0 and 2. The background picture goes into backLayer,
     * and k0 moves backLayer with the view every frame.
     */
    public final d.a.c.a_2 backLayer, itemLayer;

    // ---- state ----
    public LevelPlayer player;
    /** The track playing now (level, bonus area, star or boss music). */
    public d.a.a.e.a_2 music;
    public d.a.d.b.TmxMap map;
    /**
     * Indexed [column][row], counted from the map's bottom-left and sized by build() to the map's
     * tiles. addBlock stores each brick and "?" block at its cell.
     */
    public HitBlock[][] blockGrid;
    public int debrisIndex;
    public d.a.c.i.a_2 timerLabel, scoreText, coinText, livesText;
    public HudButton leftSwitch, rightSwitch, leftThrust, rightThrust, liftMotor;
    /**
     * blocked becomes true once the intro opens, and k0 starts the countdown on it. finished marks
     * a death, the flag or the boss's end. disposed makes k0, handleDeath and the death callback
     * do nothing after cleanUp.
     */
    public boolean blocked, finished, levelCompleted, bossDefeated, bossEngaged, gameOver, disposed;
    public boolean bumpEnabled = true, spawnEnabled = true, hazardsEnabled = true;
    public boolean godMode, reducedHits, sfxEnabled = true, musicMuted, showHidden, shield;
    public boolean liftReady, liftUpward, liftEnabled;
    public boolean touchingGround, touchingSave, touchingTrap;
    /**
     * coinsCollected is never counted up on its own. updateCoinText always recomputes it as
     * walletBase + coins.
     */
    public int score, maxScore, coins, coinsCollected, enemiesKilled, blocksDestroyed, hiddenBlocks;
    /**
     * timeLimit and timeLeft start at the map's time property (300 by default), and respawn
     * refills timeLeft. pendingCount counts the crumbling blocks built. endDelay only holds what
     * setEndDelay stores.
     */
    public int bullets, playerStateInLevel, startTime, timeLeft, timeLimit, areaType, footContacts,
            pendingCount, endDelay;
    /**
     * Filled by checkLift for the pipe the player stands on. Going down, liftX and liftY are the
     * bonus area's bounds and spawnX is where the player drops in. Going back, targetX and targetY
     * describe the exit pipe.
     */
    public float liftX, liftY, spawnX, targetX, targetY;
    public float restingHeight = 0f, viewportWidth = SCREEN_W, viewportHeight = SCREEN_H;
    /** The level's width (the camera's right bound outside the bonus area); the start and respawn point. */
    public float levelWidth, startX, startY;
    /**
     * flagX stays -1 when the map has no flag, which keeps checkFlag from doing anything.
     * groundTop (two tiles, 128) is the height the flag score, the slide's end and the default
     * start are measured from.
     */
    public float flagX = -1f, groundTop = 2 * TILE;
    public d.a.c.a_2 flag;
    /**
     * The map's bonus object, or null when there is none. With several bonus objects, the last one
     * read wins.
     */
    public d.a.d.b.d_2 bonusArea;
    /**
     * Every pipe object is listed here, even one that leads nowhere. checkLift skips pipes that
     * have neither a to nor a back property.
     */
    public final List<d.a.d.b.d_2> pipes = new ArrayList<d.a.d.b.d_2>();
    /** The wallet (play_games coinsCollectedGP) without this level's coins: coinsCollected = walletBase + coins. */
    public int walletBase;
    /**
     * Stays null until the first k0 after blocked is set. From then on it is never replaced, so
     * every respawn reuses the same repeating one-second timer.
     */
    public CountdownTimer countdown;
    /**
     * Created on first use by beginTransition and reused for every later fade.
     */
    public d.a.c.e.b_2 curtain;

    /**
     * The order matters: the aliases, the physics world, the preferences, the Controls object and
     * the two layers must all exist before initScene, because it reads every one of them.
     * app.gameLevel points at this level until cleanUp clears it.
     */
    public GameLevel(int level) {
        super(level);
        app.gameLevel = this;
        app.flagV = false;
        game = manager = resources = app;
        camera = target = world;
        hud = cameraHolder = world.h;
        vbo = vboManager = scene;
        // Gravity points straight down with the magnitude of SensorManager.GRAVITY_EARTH, about
        // 9.81.
        physicsWorld = new d.a.d.a.a.a_2(new Vector2(0, -SensorManager.GRAVITY_EARTH), false);
        currentLevel = levelIndex = levelNumber = level;
        host = this;
        controls = handler = new Controls(this);
        course = new Course(this);
        sounds = new Sounds(app);
        prefs = activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
        storePrefs = activity.getSharedPreferences("in_app_billing_prefs", Context.MODE_PRIVATE);
        playPrefs = activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
        resultsPanel = new LevelCompleteScene(scene);
        backLayer = new d.a.c.a_2(0, 0, 0, 0);
        itemLayer = new d.a.c.a_2(0, 0, 0, 0);
        initScene();
    }

    // ---- BaseGameScreen ----

    @Override
    public void initScene() {
        // the game's contact listener (the simple name ContactHandler means the nested brick class here)
        physicsWorld.setContactListener(new app.game.level.ContactHandler(this));
        p0(physicsWorld);
        SharedPreferences sound = activity.getSharedPreferences("sound", Context.MODE_PRIVATE);
        // Sound effects stay on unless the saved volume is 0 or less. Music defaults to 0.2 and
        // counts as muted only at 0 or less, so it plays when nothing has been saved yet.
        sfxEnabled = sound.getFloat("sound_effects", 1f) > 0f;
        musicMuted = sound.getFloat("sound_music", 0.2f) <= 0f;
        walletBase = playPrefs.getInt("coinsCollectedGP", 0);
        bullets = prefs.getInt("bullets", 0);
        // The saved power state is clamped to 0..2. A bought mushroom raises it to at least 1, and
        // a bought flower always sets 2: saved 0 with a mushroom gives 1, and saved 1 with a
        // flower gives 2.
        int power = Math.max(0, Math.min(2, prefs.getInt("playerState", 0)));
        if (storePrefs.getBoolean("mushroom", false)) power = Math.max(power, 1);
        if (storePrefs.getBoolean("flower", false)) power = 2;
        shield = storePrefs.getBoolean("star", false);
        showHidden = storePrefs.getBoolean("hidden_block", false);
        // Used below as the player's starting power.
        playerStateInLevel = power;

        // backLayer sits under the terrain boxes (zIndex 1) and itemLayer above them. The player
        // at 3 is drawn over both once sortLayers runs.
        backLayer.zIndex = 0;
        itemLayer.zIndex = 2;
        Y(backLayer);
        Y(itemLayer);
        // The first entry of app.items becomes a full-screen background centred on the view. If
        // the list is empty, there is no background at all.
        if (!app.items.isEmpty()) {
            backLayer.Y(new d.a.c.h.d_2(SCREEN_W / 2, SCREEN_H / 2, SCREEN_W, SCREEN_H, app.items.get(0), scene));
        }
        // The file name comes from the level number, so level 12 reads levels/level12.tmx. A
        // missing asset is rethrown as IllegalStateException, since nothing after this point can
        // work without the map.
        try {
            map = d.a.d.b.TmxLoader.load(activity.getAssets(), "levels/level" + currentLevel + ".tmx");
        } catch (IOException e) {
            throw new IllegalStateException("No map for level " + currentLevel, e);
        }
        // build() has to run before the player exists. It sets startX, startY, levelWidth and the
        // time limit, all of which the next lines and buildHud read.
        build(map);

        // Called with the level's width and the view height. respawn and onPlayerEnteredDoor make
        // the same call with other left and right values.
        world.t(0, 0, levelWidth, SCREEN_H);
        world.B(SCREEN_W / 2, SCREEN_H / 2);
        // The player starts at the spawn point with the power worked out above and LIVES lives.
        player = new LevelPlayer(this, startX, startY, power);
        player.zIndex = 3;
        player.lives = LIVES;
        player.resetAnimation();
        Y(player);
        // Loops over a copy because each builder removes what it built from unbuilt, which would
        // break an iteration over the live list.
        for (d.a.d.b.d_2 object : new ArrayList<d.a.d.b.d_2>(unbuilt)) {
            buildThing(object);
        }
        // The pools come after the map's things, and then one sort orders every child by zIndex.
        addPools();
        sortLayers();
        // The level always starts in the main area (areaType 0) with the primary track.
        music = app.primaryMusic;
        areaType = 0;
        // The HUD is built first so that updateCoinText and updateScore find their labels right
        // after it.
        buildHud();
        updateCoinText();
        updateScore();
        // The intro comes last, once everything it covers is in place.
        showIntro();
    }

    /**
     * Empty on purpose: the per-frame work is all in k0.
     */
    @Override
    public void updateScene() {
    }

    @Override
    public SceneSwitcher.SceneType createMenu() {
        return SceneSwitcher.SceneType.SCENE_GAME;
    }

    /** Back opens the pause dialog while the level runs. */
    @Override
    public void onBackPressed() {
        // Back does nothing while V is set, before the intro has opened, after a death or the
        // finish, and after cleanUp.
        if (V == null && blocked && !finished && !disposed) {
            pause();
        }
    }

    @Override
    public void onKeyPressed(int keyCode, KeyEvent event) {
        // Only the Back key is handled; every other key is ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
    }

    // ---- building from the map ----

    /** The map's objects that buildThing does not build (yet). */
    public final List<d.a.d.b.d_2> unbuilt = new ArrayList<d.a.d.b.d_2>();

    /**
     * The terrain, the places and the finish: before the player exists. Map objects (Tiled type
     * attribute, position and size in map pixels, y down; an object without a size is one tile):
     * ground, pipe (property to = a bonus area's name, or back = the pipe to come out of), bonus
     * (a bonus area: its camera bounds; kind = under, water or sky), spawn, lava, flag, castle;
     * everything else (blocks, items, platforms, enemies, hazards, the boss) is built after the
     * player by buildThing. Map properties: time (seconds), par (the score for three stars at
     * 80 %).
     */
    public void build(d.a.d.b.TmxMap map) {
        // Map y grows downward, so an object's bottom in scene coordinates is mapH - y - height.
        // With mapH 704, an object at y 576 that is 128 high has its bottom at 0.
        float mapH = map.heightInPixels();
        levelWidth = map.width * TILE;
        // A non-numeric time or par value throws NumberFormatException from intProperty.
        timeLimit = timeLeft = intProperty(map.properties, "time", 300);
        maxScore = intProperty(map.properties, "par", 1000);
        blockGrid = new HitBlock[map.width][map.height];
        // The default start when the map has no spawn object: x 3*64+32 = 224, and y 128+50 = 178,
        // above the two-tile ground.
        startX = 3 * TILE + TILE / 2;
        startY = groundTop + 50;
        for (d.a.d.b.TmxObjectGroup group : map.objectGroups) {
            for (d.a.d.b.d_2 object : group.objects) {
                // An object whose c or d is 0 or less is treated as one tile in that direction.
                float w = object.c > 0 ? object.c : TILE;
                float h = object.d > 0 ? object.d : TILE;
                float left = object.a;
                float bottom = mapH - object.b - h;
                switch (object.type) {
                    case "ground":
                        addGround(left, bottom, w, h, false);
                        break;
                    // Pipes are solid ground too, and they are also listed for checkLift.
                    case "pipe":
                        addGround(left, bottom, w, h, true);
                        pipes.add(object);
                        break;
                    case "bonus":
                        bonusArea = object;
                        break;
                    // A spawn object moves the start to its horizontal centre, 50 above its
                    // bottom. If there are several, the last one read wins.
                    case "spawn":
                        startX = left + w / 2;
                        startY = bottom + 50;
                        break;
                    case "lava":
                        addLava(left, bottom, w, h);
                        break;
                    case "flag":
                        addFlag(left + w / 2, bottom, h);
                        break;
                    case "castle":
                        Y(new d.a.c.h.d_2(left + w / 2, bottom + h / 2, app.castleFinishTexture, scene));
                        break;
                    // Anything else waits in unbuilt until buildThing runs after the player
                    // exists.
                    default:
                        unbuilt.add(object);
                        break;
                }
            }
        }
        // With a bonus area, levelWidth is no longer the map width. It becomes the furthest right
        // edge of any object ending at or before the area's left edge, and at least SCREEN_W. With
        // the area at 8000 and objects ending at 6400 and 9000, it becomes 6400.
        if (bonusArea != null) {
            // the level ends where its last object left of the bonus area ends
            float mainRight = SCREEN_W;
            for (d.a.d.b.TmxObjectGroup group : map.objectGroups) {
                for (d.a.d.b.d_2 object : group.objects) {
                    float right = object.a + (object.c > 0 ? object.c : TILE);
                    if (right <= bonusArea.a) mainRight = Math.max(mainRight, right);
                }
            }
            levelWidth = mainRight;
        }
    }

    /**
     * Blocks, items, platforms, enemies, hazards and the boss, once the player exists. An object
     * of a kind no builder knows stays in unbuilt.
     */
    public void buildThing(d.a.d.b.d_2 object) {
        // The builders are tried in order and stop at the first one that accepts the object.
        // Whatever buildEnemy also rejects stays in unbuilt.
        if (!buildBlock(object) && !buildBoss(object)) buildEnemy(object);
    }

    // ---- blocks, items and platforms ----

    /** Ground, pipes, bricks, "?" blocks, crumbling blocks, trampolines and platforms. */
    public static final FixtureDef blockFixtureDef =
            b.f.b.b_2.x(0, 0, 0, false, CAT_GROUND, (short) -1, (short) 0);

    /**
     * Builds a block, loose coins, a platform, a balloon or a tracker from its map object; false
     * for other kinds. A brick, "?" block, crumbling block or trampoline object n tiles wide is a
     * row of n, a coin object a box of coins, one a tile.
     */
    public boolean buildBlock(d.a.d.b.d_2 object) {
        float w = object.c > 0 ? object.c : TILE;
        float h = object.d > 0 ? object.d : TILE;
        float left = object.a;
        float bottom = map.heightInPixels() - object.b - h;
        float x = left + w / 2, y = bottom + h / 2;
        // The object's size in tiles, rounded and at least 1: a brick object 190 wide gives
        // round(2.97) = 3 blocks, and one 20 wide still gives 1.
        int columns = Math.max(1, Math.round(w / TILE)), rows = Math.max(1, Math.round(h / TILE));
        switch (object.type) {
            case "brick":
            case "qblock":
                // Each brick or "?" block is placed by its left and bottom edges, and addBlock
                // works out its grid cell from them.
                for (int i = 0; i < columns; i++) addBlock(object, left + i * TILE, bottom);
                break;
            case "stomp":
                for (int i = 0; i < columns; i++) {
                    Y(new StompBlock(this, left + i * TILE + TILE / 2, y, app.standDestBlockSprite, blockFixtureDef));
                    // Counts every crumbling block built, across all stomp objects.
                    pendingCount++;
                }
                break;
            case "coin":
                for (int i = 0; i < columns; i++) {
                    for (int j = 0; j < rows; j++) {
                        // One coin is centred in every tile of the object's box, columns by rows:
                        // a 128 by 128 object gives four coins.
                        Y(new LooseCoin(this, left + i * TILE + TILE / 2, bottom + j * TILE + TILE / 2));
                    }
                }
                break;
            case "trampoline":
                for (int i = 0; i < columns; i++) {
                    Y(new TrapBlock(this, left + i * TILE + TILE / 2, bottom, app.trampolineSprite, blockFixtureDef));
                }
                break;
            case "platform":
                // The platform is kinematic, and its dir and range properties default to 0 and 3.
                // The anonymous subclass remembers n so that each onTriggered can carry the player
                // by the distance moved since the previous call.
                Y(new app.game.hazard.FallingPlatform(x, y, app.platformsSprite, scene, physicsWorld,
                        BodyDef.BodyType.KinematicBody, blockFixtureDef, world, intProperty(object.e, "dir", 0),
                        player, intProperty(object.e, "range", 3), currentLevel) {
                    float lastX = n;

                    @Override
                    public void onTriggered() {
                        // The first call compares with n as it was at construction. After each
                        // call, lastX holds the n it just used.
                        carry(this, n - lastX);
                        lastX = n;
                    }
                });
                break;
            case "lift":
                // One lift object can give several blocks, and each one is added to the scene.
                for (d.a.c.a_2 block : new app.game.hazard.BlockFactory().createBlocks(object, app.platformsSprite,
                        scene, physicsWorld, blockFixtureDef, world, player, currentLevel)) {
                    Y(block);
                }
                break;
            case "spinner":
                // The spinner gets speed 7 and the zig-zag bar speed 6, both passed straight to
                // their base classes.
                Y(new SpinnerHost(this, x, y, app.platformsSprite, BodyDef.BodyType.KinematicBody, blockFixtureDef, 7f));
                break;
            case "zigzag":
                Y(new BarHost(this, x, y, app.platformsSprite, BodyDef.BodyType.KinematicBody, blockFixtureDef, 6f));
                break;
            case "pendulum":
                // The pendulum is the only dynamic body here, so it gets its own fixture
                // definition instead of the shared blockFixtureDef.
                Y(new PendulumHazard(this, x, y, app.platformsSprite, BodyDef.BodyType.DynamicBody,
                        b.f.b.b_2.x(1, 0, 0, false, CAT_GROUND, (short) -1, (short) 0), 0));
                break;
            case "balloon":
                // A balloon is delayed only when mode is exactly "delayed". Any other value, or
                // none, makes it armed.
                Y(new Balloon(this, x, bottom, "delayed".equals(property(object.e, "mode"))));
                break;
            case "tracker":
                Y(new Tracker(this, x, y, app.coinTexture));
                break;
            default:
                return false;
        }
        // Built objects leave unbuilt, so after initScene only kinds that no builder knows remain
        // there.
        unbuilt.remove(object);
        return true;
    }

    /**
     * A brick (HitBlock; the block style by world), or a "?" block: a HitBlock holding the item
     * behind a "?" face that bumps once the block is spent. A hidden "?" block is not there (not
     * solid, not shown unless the hidden_block item was bought) until it is hit from below.
     */
    public void addBlock(d.a.d.b.d_2 object, float left, float bottom) {
        // The cell is the left and bottom edges divided by TILE and truncated: left 330 and bottom
        // 130 give cell (5, 2). The cell must lie inside the map, because blockGrid is sized from
        // the map's tiles.
        int cellX = (int) (left / TILE), cellY = (int) (bottom / TILE);
        final HitBlock block = new HitBlock(this, object, left + TILE / 2, bottom + TILE / 2, cellX, cellY,
                app.destroyBlockSprite, blockFixtureDef);
        // Every tenth level gets 2, levels above 60 get 1, and the rest get 0; b0 is then set to
        // three times that value. Level 70 gives 2 and 6, level 65 gives 1 and 3, and level 12
        // gives 0 and 0.
        block.bounceCount = currentLevel % 10 == 0 ? 2 : currentLevel > 60 ? 1 : 0;
        block.b0 = 3 * block.bounceCount;
        // A later block at the same cell replaces the earlier one in the grid.
        blockGrid[cellX][cellY] = block;
        Y(block);
        // Plain bricks stop here; only a "?" block goes on to get its face.
        if (!"qblock".equals(object.type)) {
            return;
        }
        // For a "?" block the brick itself gets c_4 false, and the face made next is the part that
        // carries the "?" look.
        block.c_4 = false;
        // Only the exact string "1" makes the block hidden.
        final boolean hidden = "1".equals(property(object.e, "hidden"));
        app.game.hazard.GroundedEntity face = new app.game.hazard.GroundedEntity(block.n, block.o_2,
                app.bonusBlockSprite, scene, physicsWorld, blockFixtureDef) {
            boolean raised;

            @Override
            public void onRaised() {
                // Raises at most once, and only after the brick has been spent. A hidden block
                // adds to hiddenBlocks at that moment, not when it is built.
                if (!raised && block.spent) {
                    raised = true;
                    raiseRightGround();
                    if (hidden) hiddenBlocks++;
                }
            }
        };
        // A hidden block starts with both the brick's and the face's bodies inactive, so nothing
        // collides with it. The face's c_4 follows showHidden, which comes from the hidden_block
        // purchase.
        if (hidden) {
            block.leftBody.setActive(false);
            face.leftGround.setActive(false);
            face.c_4 = showHidden;
        }
        Y(face);
    }

    /** The pieces of broken bricks (three sets of four, reused in turn) and the player's fireballs. */
    public void addPools() {
        // Debris is a sensor in CAT_ITEM with an empty mask, so the pieces fall through everything
        // and touch nothing.
        FixtureDef debris = b.f.b.b_2.x(1, 0, 0, true, CAT_ITEM, (short) 0, (short) 0);
        for (int set = 0; set < 3; set++) {
            Body[] pieces = new Body[4];
            for (int i = 0; i < pieces.length; i++) {
                d.a.c.h.e_2 piece = new d.a.c.h.e_2(-100, -100, app.destroyBlockSprite, scene);
                // Each piece is a 32 by 32 dynamic body, parked off-screen at -100,-100 and put to
                // sleep until a brick breaks.
                pieces[i] = b.f.b.b_2.r(physicsWorld, -100, -100, 32, 32, BodyDef.BodyType.DynamicBody, debris);
                pieces[i].setUserData(piece);
                pieces[i].setAwake(false);
                physicsWorld.b.add(new d.a.d.a.a.b_2(piece, pieces[i], true, true));
                piece.zIndex = 2;
                Y(piece);
            }
            debrisBodies.add(pieces);
        }
        // Fireballs are in CAT_BULLET and collide with ground and enemies only. PLAYER_MASK leaves
        // out CAT_BULLET, so they never hit the player.
        FixtureDef fire = b.f.b.b_2.x(1, 0, 0, false, CAT_BULLET, (short) (CAT_GROUND | CAT_ENEMY), (short) 0);
        // Exactly three fireballs exist for the whole level. meet ignores any whose body is
        // inactive.
        for (int i = 0; i < 3; i++) {
            HazardBody fireball = new HazardBody(this, -100, -100, app.flameBulletSprite, scene, physicsWorld, fire);
            fireball.zIndex = 2;
            fireballs.add(fireball);
            Y(fireball);
        }
    }

    /** The player standing on a moving platform goes along with it (dx: its move since the last frame). */
    public void carry(d.a.c.a_2 platform, float dx) {
        // Carrying needs all of these: a non-zero move, player.b0(platform), no queued jump, a
        // player who is not hurt, and the c.b.a.a.a_2.a test against platform.o_2. So a player who
        // is jumping off, or is not on top of the platform, is not dragged along.
        if (dx != 0 && player.b0(platform) && !player.queuedJumping && !player.hurt
                && c.b.a.a.a_2.a(platform.u, 2f, player.o_2 - player.u / 2, 5f) > platform.o_2) {
            // The sprite is moved first and the body is then placed from its n and o_2 divided by
            // 32, so both agree before the next physics step.
            player.M(player.n + dx);
            player.body.setTransform(player.n / 32f, player.o_2 / 32f, 0);
        }
    }

    /**
     * A missing property gives fallback, while a present but non-numeric one throws
     * NumberFormatException.
     */
    public static int intProperty(List<d.a.d.b.g> properties, String name, int fallback) {
        String value = property(properties, name);
        return value == null ? fallback : Integer.parseInt(value);
    }

    /**
     * A linear search where the first property with a matching name wins. It returns null when
     * there is no match or the list is empty.
     */
    public static String property(List<d.a.d.b.g> properties, String name) {
        for (d.a.d.b.g p : properties) {
            if (name.equals(p.a)) return p.b;
        }
        return null;
    }

    /** A solid box: ground or a pipe, drawn as a plain rectangle. */
    public void addGround(float left, float bottom, float w, float h, boolean pipe) {
        // Every tenth level is grey; otherwise the colour changes every 20 levels and stays at the
        // fourth from level 61 on. Level 45 uses index (45-1)/20 = 2, level 95 uses min(3, 4) = 3,
        // and pipes are always green.
        float[][] colours = {{0.76f, 0.6f, 0.38f}, {0.35f, 0.55f, 0.25f}, {0.7f, 0.45f, 0.3f},
                {0.4f, 0.22f, 0.2f}};
        float[] colour = pipe ? new float[] {0.2f, 0.65f, 0.25f}
                : currentLevel % 10 == 0 ? new float[] {0.45f, 0.45f, 0.5f}
                : colours[Math.min(3, (currentLevel - 1) / 20)];
        // Tagged "ground", the same tag trampolines and the snail's back carry.
        addBox(left, bottom, w, h, colour, blockFixtureDef, "ground");
    }

    /** A pool of lava: a "trap" sensor the player dies in. */
    public void addLava(float left, float bottom, float w, float h) {
        // Lava is a sensor, so nothing stands on it. While touchingTrap is true, k0 calls
        // handleDeath as a hit.
        addBox(left, bottom, w, h, new float[] {0.95f, 0.35f, 0.05f},
                b.f.b.b_2.x(0, 0, 0, true, CAT_GROUND, (short) -1, (short) 0), "trap");
    }

    /** A plain rectangle in the colour given, on a static body of its size tagged tag. */
    public void addBox(float left, float bottom, float w, float h, float[] colour, FixtureDef fixtureDef, String tag) {
        // The drawn rectangle and the static body share one centre and size, both worked out as
        // the left and bottom edges plus half the extent.
        d.a.c.e.b_2 box = new d.a.c.e.b_2(left + w / 2, bottom + h / 2, w, h, scene);
        box.L(colour[0], colour[1], colour[2]);
        box.zIndex = 1;
        Y(box);
        // The body is not stored anywhere; it is identified only by its tag string.
        b.f.b.b_2.r(physicsWorld, left + w / 2, bottom + h / 2, w, h, BodyDef.BodyType.StaticBody, fixtureDef)
                .setUserData(tag);
    }

    /** The flag pole standing on the ground at x, with its flag at the top. */
    public void addFlag(float x, float bottom, float h) {
        // flagX is the pole's centre, and checkFlag fires once the player's n reaches flagX - 20.
        flagX = x;
        d.a.c.h.d_2 pole = new d.a.c.h.d_2(x, bottom + h / 2, 16, h, app.flagStandTexture, scene);
        pole.zIndex = 1;
        Y(pole);
        // The waving flag starts 32 left of the pole and 40 below its top, and checkFlag later
        // lowers it to 40 above groundTop.
        d.a.c.h.a_2 waving = new d.a.c.h.a_2(x - 32, bottom + h - 40, app.flagWavingSprite, scene);
        waving.M0(200);
        waving.zIndex = 1;
        Y(waving);
        flag = waving;
    }

    // ---- HUD ----

    public void buildHud() {
        d.a.f.a.a_2 font = app.titleFont;
        d.a.c.h.d_2 pad = new d.a.c.h.d_2(170, 90, app.dPadTexture, scene);
        hud.Y(pad);
        // The ToggleSwitch and ThrustButton write the position of the half not pressed under the
        // name of the pressed one, so each name goes to the sprite on the other side.
        rightSwitch = new HudButton(106, 90, app.dPadButtonSprite, scene);
        leftSwitch = new HudButton(234, 90, app.dPadButtonSprite, scene);
        leftSwitch.J0(true);
        hud.Y(rightSwitch);
        hud.Y(leftSwitch);
        // Every touchable HUD control is added both to the HUD and to hud.Z. pause() later finds
        // the pause button by scanning hud.Z, and cleanUp clears that list.
        ToggleSwitch toggle = new ToggleSwitch(this, 170, 90, 300, 180, scene);
        toggle.h(0f);
        hud.Y(toggle);
        hud.Z.add(toggle);

        rightThrust = new HudButton(950, 90, app.shotButtonSprite, scene);
        leftThrust = new HudButton(1110, 90, app.jumpArrowSprite, scene);
        hud.Y(rightThrust);
        hud.Y(leftThrust);
        // Works the same way as the toggle, over the right-hand pair of buttons.
        ThrustButton thrust = new ThrustButton(this, 1030, 90, 320, 180, scene);
        thrust.h(0f);
        hud.Y(thrust);
        hud.Z.add(thrust);

        // liftMotor keeps the lift's mode (1 while the player travels); the button shows itself
        liftMotor = new HudButton(780, 80, app.downButtonSprite, scene);
        // Only this LiftButton goes on the HUD. liftMotor is never added to it, and k0 resets its
        // mode to 0 on every frame the player is not in a door.
        LiftButton down = new LiftButton(this, 780, 80, app.downButtonSprite, scene);
        hud.Y(down);
        hud.Z.add(down);

        // The pause, store and coin-store buttons sit along the top right. pause() looks up this
        // ResetButton through hud.Z.
        ResetButton pauseButton = new ResetButton(this, 1150, 650, app.pauseButtonSprite, scene);
        hud.Y(pauseButton);
        hud.Z.add(pauseButton);
        StoreButton store = new StoreButton(this, 1050, 650, app.selectLevelButtonSprite, scene);
        store.x(0.55f);
        hud.Y(store);
        hud.Z.add(store);
        PlayButton coinsStore = new PlayButton(this, 960, 650, app.plusCoinsButtonSprite, scene);
        coinsStore.x(0.8f);
        hud.Y(coinsStore);
        hud.Z.add(coinsStore);

        // The labels start empty. initScene fills score and coins right after buildHud, and k0
        // rewrites the lives label every frame.
        scoreText = new d.a.c.i.a_2(160, 660, font, "", scene);
        coinText = new d.a.c.i.a_2(420, 660, font, "", scene);
        livesText = new d.a.c.i.a_2(620, 660, font, "", scene);
        timerLabel = new d.a.c.i.a_2(790, 650, font, activity.getString(R.string.time) + "\n" + timeLeft, scene);
        hud.Y(scoreText);
        hud.Y(coinText);
        hud.Y(livesText);
        hud.Y(timerLabel);
        // no touch binding: each finger's events go to the control under it (walk and jump at once)
        hud.K0(false);
    }

    /** The curtain: shown over the level until TransitionListener opens it and sets blocked. */
    public void showIntro() {
        // The HUD gets hud.C(-1000) whenever a panel covers the level (intro, game over,
        // Controls.reset). resumeTimer and cleanUp call hud.C(0) to undo it.
        hud.C(-1000);
        LoadingScene intro = new LoadingScene(app, scene);
        intro.parentScene = this;
        // When music is muted, the intro is given null instead of a track.
        intro.music = musicMuted ? null : music;
        intro.messageLabel.G0(activity.getString(R.string.count_down_scene_text) + " " + currentLevel);
        // The timer is built with 1.5 s, false and TransitionListener, the same form the one-shot
        // delays in handleDeath and respawn use.
        intro.p0(new d.a.b.d.f.b_2(1.5f, false, new TransitionListener(intro)));
        // The three flags go in the same order as showScreen's: modalDraw false, modalUpdate and
        // modalTouch true.
        J0(intro, false, true, true);
    }

    public void updateScore() {
        // The null check lets the method run before buildHud has created the label.
        if (scoreText != null) scoreText.G0(activity.getString(R.string.score) + " " + score);
    }

    public void updateCoinText() {
        // walletBase is the stored wallet and coins is this level's take: a wallet of 120 with 7
        // coins picked up shows 127.
        coinsCollected = walletBase + coins;
        if (coinText != null) coinText.G0(activity.getString(R.string.coins) + " " + coinsCollected);
    }

    public void updateLives() {
        // k0 calls this every frame, so a change to lives appears without any other caller.
        if (livesText != null && player != null) livesText.G0("x " + player.lives);
    }

    /** After the store: startTime holds the wallet the store left. */
    public void updateState() {
        // The inverse of updateCoinText, which requires startTime to hold the wallet total the
        // store left. With 150 in startTime and 7 coins, walletBase becomes 143 and the label
        // shows 150 again.
        walletBase = startTime - coins;
        updateCoinText();
    }

    /** After the store closes: the HUD comes back; the level runs again as the store is gone. */
    public void resumeTimer() {
        // Only the HUD offset is restored here.
        hud.C(0);
    }

    public void addScore(int points) {
        score += points;
        updateScore();
    }

    /**
     * A static form for callers that hold only the level.
     */
    public static void addScore(GameLevel level, int points) {
        level.addScore(points);
    }

    // ---- the per-frame part ----

    @Override
    public void k0(float secondsElapsed) {
        // The base update runs first on every frame, even while a panel is open.
        super.k0(secondsElapsed);
        // Nothing below runs while V is set, after cleanUp, or while there is no player yet.
        if (V != null || disposed || player == null) {
            return;
        }
        if (levelCompleted && player.body.getType() == BodyDef.BodyType.KinematicBody) {
            // the walk to the castle moves the sprite; the body follows it
            player.body.setTransform(player.n / 32f, player.o_2 / 32f, 0);
        }
        // Runs once, on the first frame after the intro opened. countdown is never cleared
        // afterwards, so the shield's invincibility is given only at the level's first start.
        if (blocked && countdown == null) {
            countdown = new CountdownTimer(this);
            p0(new d.a.b.d.f.b_2(1f, true, countdown));
            // the shield bought in the store: the level starts with the star's invincibility
            if (shield) player.playWarp(50);
        }
        // the background stays on screen
        backLayer.A(world.getCenterX() - SCREEN_W / 2, world.getCenterY() - SCREEN_H / 2);
        // Once cleared, bumpEnabled comes back as soon as the player stops moving upward.
        if (!bumpEnabled && player.body.getLinearVelocity().y <= 0) {
            bumpEnabled = true;
        }
        // The controls come back only when all of these hold: the player is not in a door, the
        // level is not done, the player is not hurt, there is a contact, and the body is dynamic.
        // The last condition excludes the kinematic wait at respawn and the flag slide.
        if (controls.blocked && !player.mInDoor && !levelCompleted && !player.hurt
                && player.contactCount > 0 && player.body.getType() == BodyDef.BodyType.DynamicBody) {
            controls.blocked = false;
        }
        // Checked every frame while the flag is set. handleDeath's own guard on hurt keeps this to
        // one death.
        if (touchingTrap && !player.hurt && !levelCompleted) {
            handleDeath(true, false);
        }
        // Pipes and the flag are only checked while the player is alive and the level is not
        // complete.
        if (!player.hurt && !levelCompleted) {
            if (!player.mInDoor) liftMotor.mode = 0;
            checkLift();
            checkFlag();
        }
        updateLives();
    }

    /** Whether the player stands on a pipe that leads somewhere, and where it leads. */
    public void checkLift() {
        // While in a door, the previous pipe result is kept. Otherwise liftReady is worked out
        // again every frame, and it stays false while the player touches nothing.
        if (player.mInDoor) {
            return;
        }
        liftReady = false;
        if (player.contactCount <= 0) {
            return;
        }
        float mapH = map.heightInPixels();
        for (d.a.d.b.d_2 pipe : pipes) {
            String to = property(pipe.e, "to");
            String back = property(pipe.e, "back");
            if (to == null && back == null) continue;
            // A pipe counts when n is within a quarter of the pipe's width of its centre and o_2
            // is within 16 of 45 above its top. For a pipe at x 640, 128 wide, with its top at
            // 256, n must lie strictly between 672 and 736 and o_2 between 285 and 317.
            float centre = pipe.a + pipe.c / 2f;
            float top = mapH - pipe.b;
            if (Math.abs(player.n - centre) < pipe.c / 4f && Math.abs(player.o_2 - 45 - top) < 16) {
                // to wins over back when both are set. If the name matches no object, this pipe is
                // skipped and the search moves on.
                d.a.d.b.d_2 dest = find(to != null ? to : back);
                if (dest == null) continue;
                liftReady = true;
                liftUpward = to != null;
                if (liftUpward) {
                    // the bonus area: its camera bounds and where the player drops in
                    liftX = dest.a - TILE;
                    liftY = dest.a + dest.c;
                    spawnX = dest.a + 3 * TILE;
                    String kind = property(dest.e, "kind");
                    // Only a water area enables the lift. A sky area gives areaType 1, and any
                    // other kind, or none, gives 2.
                    liftEnabled = "water".equals(kind);
                    areaType = "sky".equals(kind) ? 1 : 2;
                } else {
                    // back out of the pipe the bonus area names, within the level's bounds
                    float exitTop = mapH - dest.b;
                    targetX = dest.a + dest.c / 2f;
                    targetY = 719 - exitTop;
                    // On the way back the right bound is levelWidth again, and the lift stays
                    // enabled only while the player is swimming.
                    liftX = levelWidth;
                    liftEnabled = player.swimming;
                    areaType = 0;
                }
                // The first matching pipe decides, and later pipes are never looked at.
                return;
            }
        }
    }

    /**
     * Searches the object groups in map order and returns the first object whose name equals the
     * argument, or null. The argument must not be null.
     */
    public d.a.d.b.d_2 find(String name) {
        for (d.a.d.b.TmxObjectGroup group : map.objectGroups) {
            for (d.a.d.b.d_2 object : group.objects) {
                if (name.equals(object.name)) return object;
            }
        }
        return null;
    }

    /** The lift (pipe) starts: the player goes behind the pipes while it sinks. */
    public void updateLift() {
        // The player goes to zIndex 0 and the background to -1, then the children are re-sorted.
        // This draws the player behind the pipe boxes (zIndex 1) but still in front of the
        // background; respawn restores 3 and 0.
        liftReady = false;
        player.zIndex = 0;
        backLayer.zIndex = -1;
        sortLayers();
        // Going up keeps the areaType checkLift chose, while going back resets it to the main
        // area.
        if (!liftUpward) {
            areaType = 0;
        }
    }

    /** A short fade over the screen while the player is moved somewhere else. */
    public void beginTransition() {
        // The curtain is created once on the HUD, black and twice the screen size in each
        // direction.
        if (curtain == null) {
            curtain = new d.a.c.e.b_2(SCREEN_W / 2, SCREEN_H / 2, SCREEN_W * 2, SCREEN_H * 2, scene);
            curtain.L(0f, 0f, 0f);
            hud.Y(curtain);
        }
        curtain.Z();
        curtain.h(0f);
        // Two steps run in sequence: (0.3, 0 to 1) and then (0.4, 1 to 0), so the fade goes in and
        // out again in 0.7 s, starting from the 0 set just before.
        curtain.o0(new d.a.c.d.r(new d.a.c.d.a_2(0.3f, 0f, 1f), new d.a.c.d.a_2(0.4f, 1f, 0f)));
    }

    public void sortLayers() {
        // Sorts the children list j by layerOf. Collections.sort is stable, so children with equal
        // zIndex keep the order they were added in.
        Collections.sort(j, new Comparator<d.a.c.b_2>() {
            @Override
            public int compare(d.a.c.b_2 first, d.a.c.b_2 second) {
                return Integer.compare(layerOf(first), layerOf(second));
            }
        });
    }

    public static int layerOf(d.a.c.b_2 entity) {
        // PlayerBody is tested first. Every other child must be a d.a.c.a_2, or the cast throws
        // ClassCastException in the middle of the sort.
        if (entity instanceof PlayerBody) return ((PlayerBody) entity).zIndex;
        return ((d.a.c.a_2) entity).zIndex;
    }

    /** The flag: the player slides down the pole and walks into the castle (LevelCompleteHandler). */
    public void checkFlag() {
        // Nothing happens without a flag (flagX -1), while the player is more than 20 left of the
        // pole, or when n is beyond levelWidth, for example in a bonus area to the right.
        if (flagX < 0 || player.n < flagX - 20 || player.n > levelWidth) {
            return;
        }
        // levelCompleted is set at once, and because k0 only calls checkFlag while it is false,
        // this block runs a single time.
        levelCompleted = true;
        finished = true;
        controls.blocked = true;
        if (music != null) music.d();
        player.stopRising();
        player.body.setLinearVelocity(0, 0);
        // Kinematic, so neither gravity nor contacts move the body. While the slide and the walk
        // move the sprite, k0 copies the sprite's place into the body each frame.
        player.body.setType(BodyDef.BodyType.KinematicBody);
        player.J0(false);
        player.M(flagX - 20);
        player.body.setTransform(player.n / 32f, player.o_2 / 32f, 0);
        // points for the height the pole was caught at
        addScore(Math.max(100, (int) ((player.o_2 - groundTop) / 50) * 100));
        float restY = groundTop + 45;
        // Slides over 1 s down to 45 above groundTop, and LevelCompleteHandler runs when the slide
        // ends.
        player.o0(new d.a.c.d.l(1f, player.o_2, restY, new LevelCompleteHandler(player, this)));
        if (flag != null) {
            // The flag comes down over the same second, to 40 above groundTop.
            flag.o0(new d.a.c.d.l(1f, flag.o_2, groundTop + 40));
        }
    }

    // ---- death, respawn, game over, time ----

    /**
     * The player dies: hit (thrown up, then falls off the screen) or fallen; timeUp when the time
     * ran out. With lives left the player comes back at the start; otherwise the level is over.
     */
    public void handleDeath(boolean hit, boolean timeUp) {
        // Every death goes through here, whether from a trap, a hit or the timer. The guard stops
        // a second death while one is under way, after the finish, and after teardown.
        if (player.hurt || levelCompleted || disposed) {
            return;
        }
        player.hurt = true;
        finished = true;
        controls.blocked = true;
        if (music != null) music.d();
        player.stopRising();
        // The life is taken at once, but whether any are left is only checked by the callback
        // below.
        player.lives--;
        updateLives();
        // The power-down sound plays only for a hit, not for a fall or a time-out.
        if (app.powerDownSound != null && hit) app.powerDownSound.f();
        hud.c_4 = false;
        // A hit or a time-out turns every fixture into a sensor and throws the body up at 14, so
        // it drops through the ground and off the screen. A fall instead stops the body and makes
        // it kinematic where it is.
        if (hit || timeUp) {
            for (Fixture fixture : player.body.getFixtureList()) {
                fixture.setSensor(true);
            }
            player.body.setType(BodyDef.BodyType.DynamicBody);
            player.body.setLinearVelocity(0, 14f);
        } else {
            player.body.setLinearVelocity(0, 0);
            player.body.setType(BodyDef.BodyType.KinematicBody);
        }
        // After 2.5 s: respawn while lives remain, otherwise the game-over panel. disposed is
        // checked first because the level may have been torn down during the wait.
        p0(new d.a.b.d.f.b_2(2.5f, false, new d.a.b.d.f.a_2() {
            @Override
            public void a(d.a.b.d.f.b_2 timer) {
                if (disposed) return;
                if (player.lives > 0) {
                    respawn();
                } else {
                    showGameOver();
                }
            }
        }));
    }

    /**
     * Forwards to handleDeath without changes.
     */
    public void killPlayer(boolean hit, boolean timeUp) {
        handleDeath(hit, timeUp);
    }

    /** Time ran out (CountdownTimer): the player dies. */
    public void endLevel(boolean hit, boolean timeUp) {
        handleDeath(hit, timeUp);
    }

    /** Back at the start after a death. */
    public void respawn() {
        // The body is made kinematic first, so it cannot fall while it is moved back to the start.
        player.body.setType(BodyDef.BodyType.KinematicBody);
        player.body.setLinearVelocity(0, 0);
        // Undoes handleDeath's sensors: every fixture is solid again except the one whose user
        // data is "foot", which stays a sensor.
        for (Fixture fixture : player.body.getFixtureList()) {
            fixture.setSensor("foot".equals(fixture.getUserData()));
        }
        player.hurt = false;
        player.mInDoor = false;
        player.mActionLocked = false;
        player.swimming = false;
        player.respawning = true;
        player.h(1f);
        player.J0(false);
        player.resetAnimation();
        player.zIndex = 3;
        backLayer.zIndex = 0;
        sortLayers();
        // Per-life state is cleared so that the new life does not die at once from a leftover trap
        // flag or foot count.
        touchingTrap = false;
        footContacts = 0;
        areaType = 0;
        // the body waits at the start (kinematic) until BodyActivator lets it fall again
        player.body.setTransform(startX / 32f, startY / 32f, 0);
        player.A(startX, startY);
        finished = false;
        // The clock restarts full, and the hurry warning can be shown again.
        timeLeft = timeLimit;
        if (countdown != null) countdown.hurryShown = false;
        // The left bound is 300 left of the start but never below 0: a start at 224 gives 0, and a
        // start at 1000 gives 700.
        float cameraLeft = Math.max(0, startX - 300);
        world.t(cameraLeft, 0, levelWidth, SCREEN_H);
        // BodyActivator drops the player in with the respawn tune (nextMusic); ResetAction then
        // gives the controls back and the level's music again
        p0(new d.a.b.d.f.b_2(0.5f, false, new BodyActivator(
                new PlayerBody.RespawnListener(player, startX, startY, cameraLeft - 64, levelWidth))));
        // Runs 2 s after the respawn, which is 1.5 s after BodyActivator's 0.5 s delay.
        p0(new d.a.b.d.f.b_2(2f, false, new ResetAction(player, startX, startY, levelWidth)));
    }

    /** No life left: the game-over panel over the level. */
    public void showGameOver() {
        // gameOver is never cleared. The panel receives this level and its number, and stops
        // updates and touches from reaching the level.
        gameOver = true;
        hud.C(-1000);
        if (music != null) music.d();
        J0(new GameScreen(world, app, scene, this, engine, currentLevel, "GAME OVER"), false, true, true);
    }

    // ---- pause and stores ----

    public void pause() {
        // Takes the last ResetButton in hud.Z and calls q on it with a d.a.e.a.a_2 at the button's
        // own n and o_2. When hud.Z has no such button, as after cleanUp, nothing happens.
        ResetButton pauseButton = null;
        for (d.a.c.b_2 area : hud.Z) {
            if (area instanceof ResetButton) pauseButton = (ResetButton) area;
        }
        if (pauseButton != null) {
            pauseButton.q(new d.a.e.a.a_2(1, pauseButton.n, pauseButton.o_2), 0, 0);
        }
    }

    /** Shows the store (or another panel) over the level. */
    public void showScreen(d.a.c.f.e_2 screen, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
        // Passes the three modal flags straight through to J0.
        J0(screen, modalDraw, modalUpdate, modalTouch);
    }

    // ---- the rest the level's parts call ----

    /** The boss is beaten (LevelEndListener): the level is over, its controls end for good. */
    public void setEndDelay(int milliseconds) {
        // Only stores the delay. controls.reset blocks the controls, sets hud.C(-1000), and stops
        // the player's rise.
        endDelay = milliseconds;
        finished = true;
        controls.reset();
    }

    /** A balloon carried the player off the top: into the sky area if the map has one. */
    public void onPlayerEnteredDoor() {
        // Only a bonus area of kind sky is entered. With no bonus area, or another kind, nothing
        // changes here.
        if (bonusArea != null && "sky".equals(property(bonusArea.e, "kind"))) {
            beginTransition();
            areaType = 1;
            // The bounds span exactly the bonus area. The player is set 3 tiles into it at height
            // 700, and savedMusic keeps the current track.
            world.t(bonusArea.a, 0, bonusArea.a + bonusArea.c, SCREEN_H);
            player.savedMusic = music;
            player.body.setType(BodyDef.BodyType.DynamicBody);
            player.body.setTransform((bonusArea.a + 3 * TILE) / 32f, 700 / 32f, 0);
        }
    }

    /** An item dropped out of its block and now moves on its own. */
    public void onEntityLanded() {
        // Re-sorting gives the new child its layer among the others.
        sortLayers();
    }

    /**
     * Hides the entity at once and takes it off the scene a moment later, once its own timers have
     * run (a broken brick's bodies go inactive 0.3 s after the break).
     */
    public void removeEntity(final d.a.c.a_2 entity, boolean keepVisible) {
        // With keepVisible false, c_4 goes false at once. The entity also leaves enemies right
        // away, before the delayed removal.
        entity.c_4 = keepVisible;
        enemies.remove(entity);
        // The 0.5 s delay is longer than the 0.3 s a broken brick's bodies need, so V() runs after
        // them.
        p0(new d.a.b.d.f.b_2(0.5f, false, new d.a.b.d.f.a_2() {
            @Override
            public void a(d.a.b.d.f.b_2 timer) {
                entity.V();
            }
        }));
    }

    /** Vibrates for the time given (the manifest holds the VIBRATE permission). */
    public void vibrate(int milliseconds) {
        ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);
    }

    /** Tears the level down before the next scene: music, HUD controls, physics, camera. */
    public void cleanUp() {
        // Runs once. disposed makes the later calls through disposeLevel and reset return at once,
        // and k0, handleDeath and the death callback check it too.
        if (disposed) {
            return;
        }
        disposed = true;
        // The current track is stopped. Star and boss music are stopped separately unless one of
        // them is the current track, so no track is stopped twice.
        if (music != null) {
            music.d();
            music.g(0);
        }
        if (app.starMusic != null && app.starMusic != music) app.starMusic.d();
        if (app.bossMusic != null && app.bossMusic != music) app.bossMusic.d();
        if (app.flagV && app.pendingSound != null) app.pendingSound.e();
        a0();
        E0();
        // The HUD's children and touch areas are cleared, and its offset and c_4 are restored for
        // the next scene.
        hud.c0();
        hud.Z.clear();
        hud.C(0);
        hud.c_4 = true;
        world.I(null);
        // Physics goes last. After this no body of the level may be touched, and the delayed
        // callbacks check disposed before they would.
        physicsWorld.e();
        physicsWorld.d.dispose();
        // The global pointer is cleared only if it still points at this level, not at a newer one.
        if (app.gameLevel == this) {
            app.gameLevel = null;
        }
    }

    /**
     * Same as cleanUp; reset below is another alias for it.
     */
    public void disposeLevel() {
        cleanUp();
    }

    public void reset() {
        cleanUp();
    }

    // ---- player and enemy ----

    /**
     * The player against an enemy, once per enemy update (previous: whether they touched at the
     * last one). A new contact: with star power the enemy is knocked out; a fall onto an enemy
     * that can be stomped stomps it (the player bounces off); a shell lying still is kicked away
     * from the player; anything else hurts the player (hurtPlayer).
     */
    public static ContactState checkContact(GameLevel level, PlayerBody player, Enemy enemy, boolean previous,
                                            boolean stompable) {
        // An overlap needs an enemy that is not frozen, has e_3 false and c_4 true, a player who
        // is not hurt, a level that is not complete, and the boundsRect touching the enemy.
        boolean overlap = !enemy.frozen && !enemy.e_3 && enemy.c_4 && !player.hurt && !level.levelCompleted
                && player.boundsRect.b0(enemy);
        if (!overlap) {
            // Without an overlap the result is ENDED if they touched last time, else NONE. meet
            // uses ENDED to take the enemy out of inContact.
            return previous ? ContactState.ENDED : ContactState.NONE;
        }
        // A continuing overlap returns without acting, so one touch stomps, kicks or hurts once
        // rather than every update.
        if (previous) {
            return ContactState.OVERLAP;
        }
        // launch() and the shells' mode: -1 sends the enemy right, 1 left
        int away = player.n < enemy.n ? -1 : 1;
        // above compares the scene position of the bounds' local origin with the enemy's o_2.
        // fromAbove also needs a falling player, unless the enemy canBeHitFromTop.
        boolean above = player.boundsRect.localToScene(0, 0)[1] > enemy.o_2;
        boolean fromAbove = above && (player.body.getLinearVelocity().y < 0 || enemy.canBeHitFromTop);
        // A shell lies still when the enemy has one (or is a SensorEnemy2), is not flipped, and is
        // transitioning or has targetSpeed 0. Touching it kicks it from any side.
        boolean shellLyingStill = (enemy.hasShell || enemy instanceof app.enemies.SensorEnemy2) && !enemy.flipped
                && (enemy.transitioning || enemy.targetSpeed == 0);
        // The order decides: star power (musicPaused) knocks the enemy out first, landing on a
        // platform enemy's back beats stomping, and a stomp or kick beats hurting the player.
        if (player.musicPaused) {
            enemy.launch(away);
        } else if (above && enemy.platform) {
            // landed on its back (its update carries the rider)
        } else if (fromAbove && stompable || shellLyingStill) {
            enemy.mode = away;
            enemy.pendingHits = 0;
            enemy.onDamage();
            // Only a real stomp bounces the player up at 12; a kick from the side leaves the
            // player's velocity alone.
            if (fromAbove) player.body.setLinearVelocity(player.body.getLinearVelocity().x, 12f);
            // Points are given only if onDamage left the enemy frozen.
            if (enemy.frozen) level.addScore(100);
            if (level.app.stompSound != null) level.app.stompSound.f();
        } else {
            level.hurtPlayer();
        }
        // Every new contact returns TRIGGERED, whichever branch ran.
        return ContactState.TRIGGERED;
    }

    /** A big player gets small and blinks (unhurt meanwhile), a small one dies; star power protects. */
    public void hurtPlayer() {
        // No effect while the player is hurt, under star power, while mActionLocked is set, or
        // after the finish.
        if (player.hurt || player.musicPaused || player.mActionLocked || levelCompleted) {
            return;
        }
        // exitPowerState is called either way, and only its 0 result leads to a hit death. With
        // any other result the player blinks for playFlash(8).
        if (player.exitPowerState() == 0) {
            killPlayer(true, false);
        } else {
            player.playFlash(8);
        }
    }

    // ---- enemies and hazards ----

    /** A living enemy's collision bits (Enemy.respawn keeps the mask under category 512). */
    public static final short ENEMY_MASK = CAT_GROUND | CAT_ENEMY | CAT_PLAYER | CAT_OBSTACLE;

    /** The enemies the player touched at their last update (checkContact's previous state). */
    public final java.util.Set<Enemy> inContact = new java.util.HashSet<Enemy>();
    /** Eggs and cannon balls still flying at the start of this frame: they knock enemies out. */
    public final List<Enemy> shots = new ArrayList<Enemy>();
    /**
     * Makes sure the per-frame refresher of shots is registered only once, by the first enemy
     * built.
     */
    public boolean watchingShots;

    /**
     * An enemy-category fixture with the mask given. FlyFish and Spider pass CAT_PLAYER alone, so
     * they ignore the ground.
     */
    public static FixtureDef enemyFixture(short mask) {
        return b.f.b.b_2.x(1, 0, 0, false, CAT_ENEMY, mask, (short) 0);
    }

    /**
     * Builds an enemy or hazard from its map object; false for other kinds. It
     * stands on the object's bottom edge, centred across the object; a cactus waits in the ground,
     * a fire bar hangs from the object's top edge.
     */
    public boolean buildEnemy(d.a.d.b.d_2 object) {
        float w = object.c > 0 ? object.c : TILE;
        float h = object.d > 0 ? object.d : TILE;
        float x = object.a + w / 2;
        float bottom = map.heightInPixels() - object.b - h;
        // Most enemies get their centre half a tile above the object's bottom, as for a one-tile
        // sprite. Saw, thwomp and cactus use their own sprite's height instead.
        float y = bottom + TILE / 2;
        d.a.c.a_2 thing;
        switch (object.type) {
            case "walker": thing = new Walker(this, x, y); break;
            case "beetle": thing = new Beetle(this, x, y); break;
            case "vbird": thing = new VBird(this, x, y); break;
            case "turtle": thing = new Turtle(this, x, y); break;
            case "hedgehog": thing = new Hedgehog(this, x, y); break;
            case "frog": thing = new Frog(this, x, y); break;
            case "flyfish": thing = new FlyFish(this, x, y); break;
            case "snail": thing = new Snail(this, x, y); break;
            case "seabomb": thing = new SeaBomb(this, x, y); break;
            case "snowball": thing = new Snowball(this, x, y); break;
            case "seafish": thing = new SeaFish(this, x, y); break;
            case "octopus": thing = new Octopus(this, x, y); break;
            case "spider": thing = new Spider(this, x, y); break;
            case "saw": thing = new Saw(this, x, bottom + app.sawSprite.getHeight() / 2); break;
            case "thwomp": thing = new Thwomp(this, x, bottom + app.fallBlockEnemySprite.getHeight() / 2); break;
            // The cactus's centre sits half its height plus 10 below the bottom edge, so it starts
            // fully under the surface.
            case "cactus": thing = new Cactus(this, x, bottom - app.cactusSprite.getHeight() / 2 - 10); break;
            case "bee": thing = new Bee(this, x, y); break;
            case "bird": {
                Bird bird = new Bird(this, x, y);
                // A repeating 3 s timer with ChaserTrigger is attached to the bird itself.
                bird.p0(new d.a.b.d.f.b_2(3f, true, new ChaserTrigger(this, bird)));
                thing = bird;
                break;
            }
            case "cannon": {
                ShooterEnemy cannon = new ShooterEnemy(this, x, y, app.cannonSprite, scene, 1, physicsWorld,
                        BodyDef.BodyType.StaticBody, b.f.b.b_2.x(1, 0, 0, false, CAT_GROUND, (short) -1, (short) 0),
                        world, 0, player, this);
                // The cannon fires 3 shots unless the object's shots property says otherwise.
                cannon.shotCount = intProperty(object.e, "shots", 3);
                thing = cannon;
                break;
            }
            case "fireball": thing = new Iceman(this, x, y, app.castleFireballSprite); break;
            case "firebar": thing = new Firebar(this, x, bottom + h); break;
            default:
                return false;
        }
        // the bird's eggs and the cannon's balls hit the enemies in the list (not their own)
        if (thing instanceof Enemy && !(thing instanceof Bird) && !(thing instanceof ShooterEnemy)) {
            enemies.add((Enemy) thing);
        }
        if (thing instanceof Bee) {
            // a bee starts once attached (SensorEnemy.a1): it joins the level when it comes near
            final Bee bee = (Bee) thing;
            p0(new d.a.b.d.c_2() {
                @Override
                public void N(float secondsElapsed) {
                    // Checked on every frame until the bee has joined, that is, once bee.n -
                    // world.o() drops below 704. Before then the bee is not on the scene at all.
                    if (!bee.joined && bee.n - world.o() < 704) {
                        bee.joined = bee.activated = true;
                        bee.body.setType(BodyDef.BodyType.KinematicBody);
                        bee.body.setActive(true);
                        Y(bee);
                    }
                }
            });
        } else {
            // Every other enemy joins the scene at once.
            Y(thing);
        }
        // Registered once for the whole level; a map without enemies never registers it.
        if (!watchingShots) {
            watchingShots = true;
            p0(new d.a.b.d.c_2() {
                @Override
                public void N(float secondsElapsed) {
                    // Rebuilt from scratch every frame from the scene's children, keeping only the
                    // ChasingEnemy and FlyingEnemy instances that are not frozen.
                    shots.clear();
                    for (d.a.c.b_2 child : j) {
                        if ((child instanceof ChasingEnemy || child instanceof FlyingEnemy) && !((Enemy) child).frozen) {
                            shots.add((Enemy) child);
                        }
                    }
                }
            });
        }
        unbuilt.remove(object);
        return true;
    }

    /**
     * Each update of one of the level's enemies: its contact with the player, then the player's
     * fireballs and the eggs and balls in flight that hit it (knocked away from the shot).
     */
    public void meet(Enemy enemy) {
        // inContact.contains gives checkContact its previous state. TRIGGERED and OVERLAP keep the
        // enemy in the set, ENDED removes it, and NONE leaves the set unchanged.
        switch (checkContact(this, player, enemy, inContact.contains(enemy), enemy.canBeStomped)) {
            case TRIGGERED:
            case OVERLAP:
                inContact.add(enemy);
                break;
            case ENDED:
                inContact.remove(enemy);
                break;
            default:
                break;
        }
        // An enemy that is knocked out or has c_4 false is not tested against fireballs or shots.
        if (enemy.frozen || enemy.e_3 || !enemy.c_4) {
            return;
        }
        // The first active, shown fireball that overlaps the enemy is used up and strikes it from
        // the side it came from. A fireball with positive speed strikes from the left (-1).
        for (HazardBody fireball : fireballs) {
            if (fireball.body.isActive() && fireball.c_4 && fireball.b0(enemy)) {
                fireball.fire();
                strike(enemy, fireball.speed > 0 ? -1 : 1);
                return;
            }
        }
        for (Enemy shot : shots) {
            // An egg does not hit the enemy whose trigger dropped it, checked through
            // spawner.trigger.enemy.
            boolean own = shot instanceof ChasingEnemy && ((ChasingEnemy) shot).spawner.trigger.enemy == enemy;
            // At most one hit per update: the first fireball or shot that hits ends the check.
            if (!own && shot.c_4 && shot.b0(enemy)) {
                strike(enemy, shot.n < enemy.n ? -1 : 1);
                return;
            }
        }
    }

    /** A hit from the side given (-1 from the left, 1 from the right): onDamage launches what it can. */
    public static void strike(Enemy enemy, int direction) {
        // pendingHits carries the side into onDamage; checkContact sets it to 0 for a stomp or
        // kick.
        enemy.pendingHits = direction;
        enemy.onDamage();
    }

    // ==== nested types ====

    /** Buttons of the HUD that show frame 1 while position (or mode) is set. */
    public static class HudButton extends d.a.c.h.e_2 {
        public int position;
        public int mode;

        public HudButton(float x, float y, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vbo) {
            super(x, y, region, vbo);
        }

        @Override
        public void k0(float secondsElapsed) {
            super.k0(secondsElapsed);
            // Recomputed after every base update: b0 is 1 while position or mode is above 0, and 0
            // otherwise.
            b0 = position > 0 || mode > 0 ? 1 : 0;
        }
    }

    /** Whether the controls are blocked; reset() ends them for good (results on screen). */
    public static class Controls {
        public final GameLevel level;
        public boolean blocked;

        public Controls(GameLevel level) {
            this.level = level;
        }

        /**
         * Also sets hud.C(-1000) and, once a player exists, stops its rise.
         */
        public void reset() {
            blocked = true;
            level.hud.C(-1000);
            if (level.player != null) level.player.stopRising();
        }
    }

    /** The trackers' course: passed once the player is beyond them. */
    public static class Course {
        public final GameLevel level;
        public boolean finished;

        public Course(GameLevel level) {
            this.level = level;
        }

        /**
         * Passed once the player's n exceeds the tracker's n plus half its t: a tracker at 500
         * with t 64 counts as passed beyond 532.
         */
        public boolean hasPassed(Tracker tracker) {
            return level.player.n > tracker.n + tracker.t / 2;
        }
    }

    public static class Sounds {
        public final engine.core.audio.sound.SoundClip scoreSound;

        public Sounds(GameManager game) {
            // scoreSound is the game's contactSound, the same clip LooseCoin plays on a pickup.
            this.scoreSound = game.contactSound;
        }
    }

    /** The player of a level (PlayerBody2 reaches the level through it). */
    public static class LevelPlayer extends PlayerBody {
        public final GameLevel level;

        public LevelPlayer(GameLevel level, float x, float y, int powerState) {
            // Three fixtures: the body in CAT_PLAYER against PLAYER_MASK, one in CAT_LINE that
            // collides with the player category only, and a sensor against ground.
            super(x, y, level.scene, level.world, level.physicsWorld,
                    b.f.b.b_2.x(1, 0, 0, false, CAT_PLAYER, PLAYER_MASK, (short) 0),
                    b.f.b.b_2.x(0, 0, 0, false, CAT_LINE, CAT_PLAYER, (short) 0),
                    b.f.b.b_2.x(0, 0, 0, true, CAT_PLAYER, CAT_GROUND, (short) 0),
                    PLAYER_MASK, CAT_PLAYER, powerState);
            this.level = level;
            // The movement tuning comes from the class constants, and the CAT_LINE part starts
            // switched off.
            jumpSpeed = JUMP_SPEED;
            resetFrameOnStop = true;
            swimGroundSpeed = SWIM_GROUND_SPEED;
            swimSpeed = SWIM_SPEED;
            setLineActive(false);
        }

        /** Facing left (enabled false) is the sprite's flip, which the fire and bubble code reads. */
        @Override
        public void setEnabled(boolean enabled) {
            super.setEnabled(enabled);
            J0(!enabled);
        }
    }

    /** What a brick is under the names the item classes use for their owner. */
    public abstract static class ContactHandler extends CollisionEntity {
        public final GameLevel level;
        /**
         * Set only by HitBlock, and only when the multi property is exactly "1".
         */
        public boolean multiCoin;

        public ContactHandler(GameLevel level, float x, float y, d.a.f.c.j.c_2 region, FixtureDef fixtureDef) {
            super(x, y, region, level.scene, level.physicsWorld, fixtureDef);
            this.level = level;
        }
    }

    /** A brick hit from below, made from mapObject (index 1 of its properties: the item). */
    public static class HitBlock extends ContactHandler {
        public final d.a.d.b.d_2 mapObject;
        public final int cellX, cellY;
        /**
         * spent and coinGiven start false. The "?" face in addBlock raises only once spent is
         * true.
         */
        public boolean spent, coinGiven;
        public float restY;

        public HitBlock(GameLevel level, d.a.d.b.d_2 mapObject, float x, float y, int cellX, int cellY,
                        d.a.f.c.j.c_2 region, FixtureDef fixtureDef) {
            super(level, x, y, region, fixtureDef);
            this.mapObject = mapObject;
            this.cellX = cellX;
            this.cellY = cellY;
            this.multiCoin = "1".equals(property(mapObject.e, "multi"));
            // restY keeps the o_2 the block had when it was built.
            this.restY = o_2;
        }
    }

    /** A block that crumbles after three landings. */
    public static class StompBlock extends StompTrigger {
        public final GameLevel level;

        public StompBlock(GameLevel level, float x, float y, d.a.f.c.j.c_2 region, FixtureDef fixtureDef) {
            super(x, y, region, level.scene, level.physicsWorld, fixtureDef);
            this.level = level;
        }
    }

    /** The trampoline. */
    public static class TrapBlock extends TriggerPlatform {
        public final GameLevel level;

        public TrapBlock(GameLevel level, float x, float y, d.a.f.c.j.c_2 region, FixtureDef fixtureDef) {
            super(x, y, region, level.scene);
            this.level = level;
            d_5 = true;
            // The static body is made here from the sprite and tagged "ground", like the terrain
            // boxes.
            body = b.f.b.b_2.s(level.physicsWorld, this, BodyDef.BodyType.StaticBody, fixtureDef);
            body.setUserData("ground");
        }
    }

    /** The wheel of four platforms; lastX is the x it had one frame ago. */
    public static class SpinnerHost extends SpinningBlock {
        public final GameLevel outer;
        public float lastX;

        public SpinnerHost(GameLevel level, float x, float y, d.a.f.c.j.c_2 region, BodyDef.BodyType type,
                           FixtureDef fixtureDef, float speed) {
            super(x, y, region, level.scene, level.physicsWorld, type, fixtureDef, level.world, level.player, speed,
                    level, level.currentLevel);
            this.outer = level;
            this.lastX = n;
        }

        @Override
        public void k0(float secondsElapsed) {
            super.k0(secondsElapsed);
            // lastX is written after super.k0, so any code in the base update that reads it sees
            // the previous frame's n.
            lastX = n;
        }
    }

    /**
     * The zig-zag platform; lastX is the x it had one frame ago, riderPushed whether it pushed its
     * rider.
     */
    public static class BarHost extends OscillatingBar {
        public final GameLevel outer;
        public boolean riderPushed;
        public float lastX;

        public BarHost(GameLevel level, float x, float y, d.a.f.c.j.c_2 region, BodyDef.BodyType type,
                       FixtureDef fixtureDef, float speed) {
            super(x, y, region, level.scene, level.physicsWorld, type, fixtureDef, level.world, speed,
                    level.currentLevel);
            this.outer = level;
            this.lastX = n;
        }

        @Override
        public void k0(float secondsElapsed) {
            super.k0(secondsElapsed);
            // Same order as SpinnerHost: the base update first, then lastX.
            lastX = n;
        }
    }

    /** The swinging platform. */
    public static class PendulumHazard extends PendulumPlatform {
        public final GameLevel outer;

        public PendulumHazard(GameLevel level, float x, float y, d.a.f.c.j.c_2 region, BodyDef.BodyType type,
                              FixtureDef fixtureDef, float range) {
            // buildBlock always passes range 0 here.
            super(x, y, region, level.scene, level.physicsWorld, type, fixtureDef, range, level.currentLevel);
            this.outer = level;
        }
    }

    // ==== the boss ====

    /** Hits each boss (1 to 8) takes until BossAttackHandler sets the same when its fight starts. */
    public static final int[] BOSS_HITS = {7, 10, 8, 12, 8, 8, 8, 10};
    /** The boss's body: an enemy kept in by the ground and by its arena's barriers. */
    public static final FixtureDef bossFixture =
            b.f.b.b_2.x(1, 0, 0, false, CAT_ENEMY, (short) (CAT_GROUND | CAT_OBSTACLE), (short) 0);

    /**
     * The last boss object built; it is also in enemies, so meet and removeEntity treat it like
     * any enemy.
     */
    public LevelBoss boss;

    /**
     * The boss (variant = level / 10), standing on its object's bottom; a barrier: a wall only
     * enemies meet (obstacleFixtureDef), not drawn, that keeps the boss in its arena. False for
     * other kinds.
     */
    public boolean buildBoss(d.a.d.b.d_2 object) {
        float w = object.c > 0 ? object.c : TILE;
        float h = object.d > 0 ? object.d : TILE;
        float bottom = map.heightInPixels() - object.b - h;
        // Barriers are static, never drawn, and in CAT_OBSTACLE. Enemies and the boss collide with
        // them, while PLAYER_MASK leaves them out.
        if ("barrier".equals(object.type)) {
            b.f.b.b_2.r(physicsWorld, object.a + w / 2, bottom + h / 2, w, h, BodyDef.BodyType.StaticBody,
                    obstacleFixtureDef);
        } else if ("boss".equals(object.type)) {
            // The variant property is used if present, else level / 10, and the result is clamped
            // to 1..8. Level 35 gives 3, level 5 gives 0 raised to 1, and level 95 gives 9 lowered
            // to 8.
            int variant = Math.max(1, Math.min(8, intProperty(object.e, "variant", currentLevel / 10)));
            // Centred half the boss sprite's height above the object's bottom.
            boss = new LevelBoss(this, object.a + w / 2, bottom + app.bossSprite.getHeight() / 2, variant);
            boss.zIndex = 2;
            enemies.add(boss);
            Y(boss);
        } else {
            return false;
        }
        unbuilt.remove(object);
        return true;
    }

    /** A boss; its variant is its number (level / 10). */
    public static class LevelBoss extends EnemyActor {
        public final GameLevel level;
        /** grounded at the last update: the attack sets it again when boss 3 or 4 lands. */
        boolean wasGrounded = true;

        public LevelBoss(GameLevel level, float x, float y, int variant) {
            // Hits come from BOSS_HITS[variant - 1], so variant 4 takes 12. Bosses 1 to 5 are
            // dynamic, 6 is kinematic, and 7 and 8 are static.
            super(x, y, level.app.bossSprite, level.scene, BOSS_HITS[variant - 1], level.physicsWorld,
                    variant <= 5 ? BodyDef.BodyType.DynamicBody
                            : variant == 6 ? BodyDef.BodyType.KinematicBody : BodyDef.BodyType.StaticBody,
                    bossFixture, level.world, variant, level.player, level, true);
            this.level = level;
            // star power hits it instead of knocking it out; pushed up (by the ground) it is not hit
            launchable = false;
            noJump = true;
            // it starts on the ground: the attack's first walk is no landing
            grounded = true;
            // heavy enough that boss 3's and 4's jumps (up 20, 26) land before the next (4.0 s, 3.0 s later)
            if (variant == 3 || variant == 4) body.setGravityScale(3);
        }

        /** It wakes when it comes into range (Enemy.k0), not when attached. */
        @Override
        public void a1() {
        }

        @Override
        public void onUpdate() {
            // meet runs even for a frozen boss, so an ended contact is still recorded.
            level.meet(this);
            if (frozen) {
                return;
            }
            if (variant == 6) {
                // the body follows the sprite along the swoop's path (after the modifiers moved it)
                body.setTransform(n / 32f, o_2 / 32f, 0);
            } else if (variant == 3 || variant == 4) {
                // a landing ends the jump's slide
                if (grounded && !wasGrounded) {
                    body.setLinearVelocity(0, 0);
                }
                // Saved after the landing test, so only the first update after touching down sees
                // airborne turn into grounded.
                wasGrounded = grounded;
            } else if (variant <= 5 && targetSpeed == 0) {
                // the dash keeps the speed its attack gave it, turning at the arena's walls (Enemy.k0)
                targetSpeed = Math.abs(body.getLinearVelocity().x);
            }
        }

        /** Nothing calls it: the defeat is EnemyActor.onDamage's and LevelEndListener's. */
        @Override
        public void onDefeat() {
        }

        /** Bosses 7 and 8 throw a bone at the player (BossBone). */
        @Override
        public void attack() {
            // A frozen boss throws nothing.
            if (frozen) {
                return;
            }
            if (level.app.boss7ShotSound != null) level.app.boss7ShotSound.f();
            // The bone starts a quarter of the boss's u above its o_2.
            level.Y(new BossBone(this, n, o_2 + u / 4));
        }
    }

    /** A bone thrown by boss 7 or 8: it spins out to where the player was and back to the boss, who catches it. */
    public static class BossBone extends app.enemies.FallingSpike {
        public final LevelBoss boss;

        public BossBone(LevelBoss boss, float x, float y) {
            super(x, y, boss.level.app.bossBoneSprite, boss.level.scene, 1, boss.level.physicsWorld,
                    BodyDef.BodyType.KinematicBody, flyingFixture, boss.level.world);
            this.boss = boss;
            zIndex = 2;
        }

        @Override
        public void onActivate() {
            // A three-point path: from the bone, to where the player is at this moment, and back
            // to the start. The target is not updated during the flight.
            d.a.c.d.o.a_2 path = new d.a.c.d.o.a_2(3);
            path.b(n, o_2);
            path.b(boss.level.player.n, boss.level.player.o_2);
            path.b(n, o_2);
            o0(new d.a.c.d.i(new d.a.c.d.p(0.1f, -30)));
            // When the 2 s path ends, the bone's body is disabled and the bone removed. The catch
            // sound plays only if the boss is not frozen.
            o0(new d.a.c.d.o(2f, path, new d.a.c.d.h.a_2() {
                @Override
                public void a(d.a.h.i.g modifier, Object item) {
                    if (!boss.frozen && boss.level.app.boss7CatchSound != null) boss.level.app.boss7CatchSound.f();
                    disableBody();
                    V();
                }

                @Override
                public void f(d.a.h.i.g modifier, Object item) {
                }
            }));
        }

        @Override
        public void onUpdate() {
            // The bone goes through meet like any enemy, contact check included.
            boss.level.meet(this);
        }
    }

    /** The castle fireball that jumps out of the lava. */
    public static class Iceman extends app.enemies.ShooterEnemy {
        public final GameLevel level;

        public Iceman(GameLevel level, float x, float y, d.a.f.c.j.c_2 region) {
            super(x, y, region, level.scene, level.world);
            this.level = level;
        }
    }

    /** A fire bar: a chain turning about its top end (the map object's top edge); touching it hurts. */
    public static class Firebar extends app.enemies.TriggerBlock {
        public final GameLevel level;

        public Firebar(GameLevel level, float x, float pivotY) {
            super(x, pivotY, level.app.chainBossTexture, level.scene, level.world, true);
            this.level = level;
        }

        @Override
        public void updateState() {
            // Nothing is tested until the bar has been triggered.
            if (!triggered) {
                return;
            }
            // The player's box comes from its boundsRect's two corners in scene coordinates, and
            // each side is widened by 8 below.
            float[] low = level.player.boundsRect.localToScene(0, 0);
            float[] high = level.player.boundsRect.localToScene(level.player.boundsRect.t, level.player.boundsRect.u);
            double angle = Math.toRadians(v);
            // points along the chain, turned clockwise from hanging straight down
            for (float along = 0; along <= u; along += 8) {
                // Samples are taken every 8 along the length u from the pivot. At angle 0 they go
                // straight down from o_2 + u/2; at 90 the point 64 along sits at n - 64, level
                // with the pivot.
                float x = n - along * (float) Math.sin(angle), y = o_2 + u / 2 - along * (float) Math.cos(angle);
                // The first sample near the player hurts once and ends the check. hurtPlayer's own
                // guards prevent repeat damage while the player is hurt.
                if (x > low[0] - 8 && x < high[0] + 8 && y > low[1] - 8 && y < high[1] + 8) {
                    level.hurtPlayer();
                    return;
                }
            }
        }
    }

    // The enemies built from the map: each update meets the player (GameLevel.meet).

    public static class Walker extends app.enemies.WalkerEnemy {
        public Walker(GameLevel level, float x, float y) {
            super(x, y, level.app.crabSprite, level.scene, 1, level.physicsWorld, BodyDef.BodyType.DynamicBody,
                    enemyFixture(ENEMY_MASK), level.world);
        }

        @Override
        public void onUpdate() {
            stats.meet(this);
        }
    }

    public static class Beetle extends app.enemies.ChasingEnemy {
        public Beetle(GameLevel level, float x, float y) {
            super(x, y, level.app.beetleSprite, level.scene, 1, level.physicsWorld, BodyDef.BodyType.DynamicBody,
                    enemyFixture(ENEMY_MASK), level.world);
        }

        @Override
        public void onUpdate() {
            stats.meet(this);
        }
    }

    public static class VBird extends app.enemies.WalkingEnemy {
        public VBird(GameLevel level, float x, float y) {
            super(x, y, level.app.vbirdSprite, level.scene, 1, level.physicsWorld, BodyDef.BodyType.DynamicBody,
                    enemyFixture(ENEMY_MASK), level.world);
        }

        @Override
        public void onUpdate() {
            stats.meet(this);
        }
    }

    /** A kicked shell slides into other enemies (ContactHandler) and passes over broken bricks' stops. */
    public static final short SHELL_MASK = CAT_GROUND | CAT_ENEMY | CAT_PLAYER;

    public static class Turtle extends app.enemies.PatrolEnemy {
        public Turtle(GameLevel level, float x, float y) {
            // Uses ENEMY_MASK while walking; SHELL_MASK and CAT_ENEMY are passed on for its shell.
            super(x, y, level.app.turtleSprite, level.scene, 1, level.physicsWorld, BodyDef.BodyType.DynamicBody,
                    enemyFixture(ENEMY_MASK), SHELL_MASK, CAT_ENEMY, level.world);
        }

        @Override
        public void onUpdate() {
            stats.meet(this);
        }
    }

    public static class Hedgehog extends app.enemies.SensorEnemy2 {
        public Hedgehog(GameLevel level, float x, float y) {
            super(x, y, level.app.hedgehogSprite, level.scene, 1, level.physicsWorld, BodyDef.BodyType.DynamicBody,
                    enemyFixture(ENEMY_MASK), SHELL_MASK, CAT_ENEMY, level.world);
        }

        @Override
        public void onUpdate() {
            stats.meet(this);
        }
    }

    public static class Frog extends app.enemies.ChaserEnemy {
        public Frog(GameLevel level, float x, float y) {
            super(x, y, level.app.frogSprite, level.scene, 1, level.physicsWorld, BodyDef.BodyType.DynamicBody,
                    enemyFixture(ENEMY_MASK), level.world, level);
        }

        @Override
        public void onUpdate() {
            stats.meet(this);
        }
    }

    /** Leaps out of its gap (it meets only the player, not the ground). */
    public static class FlyFish extends app.enemies.JumpingChaserEnemy {
        public FlyFish(GameLevel level, float x, float y) {
            super(x, y, level.app.flyingFishSprite, level.scene, 1, level.physicsWorld, BodyDef.BodyType.DynamicBody,
                    enemyFixture(CAT_PLAYER), level.world);
        }

        @Override
        public void onUpdate() {
            stats.meet(this);
        }
    }

    /** Walks left; its back is ground for the player only (the player passes through enemies), kept on top of it. */
    public static class Snail extends app.enemies.MovingPlatformEnemy {
        public final Body back;
        /**
         * A field initialiser runs after the super constructor, so lastX starts at the snail's
         * initial n.
         */
        float lastX = n;

        public Snail(GameLevel level, float x, float y) {
            super(x, y, level.app.snailSprite, level.scene, 1, level.physicsWorld, BodyDef.BodyType.DynamicBody,
                    enemyFixture(ENEMY_MASK), level.world);
            // The back is a kinematic strip t wide and 2 high at o_2 + u/2. It collides only with
            // the player category and is tagged "ground".
            back = b.f.b.b_2.r(level.physicsWorld, x, y + u / 2, t, 2, BodyDef.BodyType.KinematicBody,
                    b.f.b.b_2.x(0, 0, 0, false, CAT_GROUND, CAT_PLAYER, (short) 0));
            back.setUserData("ground");
        }

        @Override
        public void onUpdate() {
            stats.meet(this);
            // The back is inactive while the snail is frozen, so nothing stands on it then.
            back.setActive(!frozen);
            // Only after the back is moved is the rider carried by the snail's move since the last
            // update.
            back.setTransform(n / 32f, (o_2 + u / 2) / 32f, 0);
            stats.carry(this, n - lastX);
            lastX = n;
        }
    }

    public static class SeaBomb extends app.enemies.BlinkingEnemy {
        public SeaBomb(GameLevel level, float x, float y) {
            super(x, y, level.app.seaBombSprite, level.scene, 1, level.physicsWorld, BodyDef.BodyType.KinematicBody,
                    enemyFixture(ENEMY_MASK), level.world);
        }

        @Override
        public void onUpdate() {
            stats.meet(this);
        }
    }

    public static class Snowball extends app.enemies.FallingSpike {
        public Snowball(GameLevel level, float x, float y) {
            super(x, y, level.app.snowballSprite, level.scene, 1, level.physicsWorld, BodyDef.BodyType.KinematicBody,
                    enemyFixture(ENEMY_MASK), level.world);
        }

        @Override
        public void onUpdate() {
            stats.meet(this);
        }
    }

    public static class SeaFish extends app.enemies.ArcEnemy {
        public SeaFish(GameLevel level, float x, float y) {
            super(x, y, level.app.seaFishSprite, level.scene, 1, level.physicsWorld, BodyDef.BodyType.KinematicBody,
                    enemyFixture(ENEMY_MASK), level.world);
        }

        @Override
        public void onUpdate() {
            stats.meet(this);
        }
    }

    public static class Octopus extends app.enemies.PlatformEnemy {
        public Octopus(GameLevel level, float x, float y) {
            super(x, y, level.app.octopusSprite, level.scene, 1, level.physicsWorld, BodyDef.BodyType.KinematicBody,
                    enemyFixture(ENEMY_MASK), level.world);
        }

        @Override
        public void onUpdate() {
            stats.meet(this);
        }
    }

    /** Hangs on its thread (meeting only the player) until a first hit drops it. */
    public static class Spider extends app.enemies.SlidingBlock {
        public Spider(GameLevel level, float x, float y) {
            // The last argument is true only beyond level 40.
            super(x, y, level.app.spiderSprite, level.scene, 2, level.physicsWorld, BodyDef.BodyType.KinematicBody,
                    enemyFixture(CAT_PLAYER), ENEMY_MASK, CAT_ENEMY, level.world, level.currentLevel > 40);
        }

        @Override
        public void onUpdate() {
            stats.meet(this);
        }
    }

    public static class Saw extends app.enemies.StaticEnemy {
        public Saw(GameLevel level, float x, float y) {
            super(x, y, level.app.sawSprite, level.scene, 1, level.physicsWorld, BodyDef.BodyType.StaticBody,
                    enemyFixture(ENEMY_MASK), level.world);
            // Saw, Thwomp and Cactus all have canBeStomped false. Landing on them hurts unless
            // star power or a still shell applies.
            canBeStomped = false;
        }

        @Override
        public void onUpdate() {
            stats.meet(this);
        }
    }

    /** The falling block: once landed it is ground. */
    public static class Thwomp extends app.enemies.FallingEnemy {
        public Thwomp(GameLevel level, float x, float y) {
            super(x, y, level.app.fallBlockEnemySprite, level.scene, 1, level.physicsWorld,
                    BodyDef.BodyType.DynamicBody, enemyFixture(ENEMY_MASK), level.world, (short) -1, CAT_GROUND);
            canBeStomped = false;
        }

        @Override
        public void onUpdate() {
            stats.meet(this);
        }
    }

    public static class Cactus extends app.enemies.ChasingTrap {
        public Cactus(GameLevel level, float x, float y) {
            super(x, y, level.app.cactusSprite, level.scene, 1, level.physicsWorld, BodyDef.BodyType.KinematicBody,
                    enemyFixture(ENEMY_MASK), level.world, level);
            canBeStomped = false;
        }

        @Override
        public void onUpdate() {
            stats.meet(this);
        }
    }

    /** Joins the level (and starts) once near the camera; see buildEnemy. */
    public static class Bee extends app.enemies.SensorEnemy {
        /**
         * Set once by buildEnemy's per-frame check when the bee comes near, and never cleared.
         */
        public boolean joined;

        public Bee(GameLevel level, float x, float y) {
            super(x, y, level.app.beeSprite, level.scene, 1, level.physicsWorld, BodyDef.BodyType.KinematicBody,
                    enemyFixture(ENEMY_MASK), level.world, level);
        }

        @Override
        public void onUpdate() {
            stats.meet(this);
        }
    }

    /** Patrols and drops eggs (ChaserTrigger, set up in buildEnemy). */
    public static class Bird extends app.enemies.PatrollingEnemy {
        public Bird(GameLevel level, float x, float y) {
            super(x, y, level.app.birdSprite, level.scene, 1, level.physicsWorld, BodyDef.BodyType.KinematicBody,
                    enemyFixture(ENEMY_MASK), level.world);
        }

        @Override
        public void onUpdate() {
            stats.meet(this);
        }
    }

    /** A marker scoring a point once the player has passed it. */
    public static class Tracker extends BaseLevel {
        public boolean scored;

        public Tracker(GameLevel level, float x, float y, d.a.f.c.j.c_2 region) {
            super(x, y, region, level.scene);
        }

        public GameLevel getGame() {
            return level;
        }
    }

    /** A coin lying in the level: touching it takes it (a coin and 50 points). */
    public static class LooseCoin extends d.a.c.h.a_2 {
        public final GameLevel level;

        public LooseCoin(GameLevel level, float x, float y) {
            super(x, y, level.app.coinSprite, level.scene);
            this.level = level;
            M0(150);
        }

        @Override
        public void k0(float secondsElapsed) {
            super.k0(secondsElapsed);
            // Taken only while c_4 is true, the player is not hurt, and b0 holds. removeEntity
            // sets c_4 false at once, so the coin cannot be taken again before it leaves the
            // scene.
            if (c_4 && !level.player.hurt && level.player.b0(this)) {
                level.removeEntity(this, false);
                level.coins++;
                level.updateCoinText();
                level.addScore(50);
                if (level.app.contactSound != null) level.app.contactSound.f();
            }
        }
    }

    /**
     * A balloon standing on the ground: it rises a little and pulses; then the player who touches
     * it rides it up (DelayedHandler: half a second after the rise, ArmedHandler: at once).
     */
    public static class Balloon extends d.a.c.h.d_2 {
        public final GameLevel level;

        public Balloon(GameLevel level, float x, float bottom, boolean delayed) {
            // Centred half the texture's height above bottom, so it stands on that line.
            super(x, bottom + level.app.balloonTexture.getHeight() / 2, level.app.balloonTexture, level.scene);
            this.level = level;
            u0(0);
            // Rises by 20 over 1 s, and the handler matching delayed runs when the rise ends.
            o0(new d.a.c.d.l(1f, o_2, o_2 + 20, delayed ? new DelayedHandler(this) : new ArmedHandler(this)));
            // Then repeats for as long as it lives: a 1 s step from 0.95 to 1.05 and one back.
            o0(new d.a.c.d.i(new d.a.c.d.r(new d.a.c.d.q(1f, 0.95f, 1.05f), new d.a.c.d.q(1f, 1.05f, 0.95f))));
        }
    }

    /** What ends a balloon's rise: parent and target are both the balloon (the triggers read both). */
    public abstract static class BalloonHandler implements d.a.c.d.h.a_2 {
        public final Balloon parent;
        public final d.a.c.h.d_2 target;

        public BalloonHandler(Balloon balloon) {
            this.parent = balloon;
            this.target = balloon;
        }

        @Override
        public void f(d.a.h.i.g modifier, Object item) {
        }
    }

    /** Lets the player ride a balloon up after a delay (DelayedTrigger). */
    public static class DelayedHandler extends BalloonHandler {
        public DelayedHandler(Balloon balloon) {
            super(balloon);
        }

        @Override
        public void a(d.a.h.i.g modifier, Object item) {
            // self is kept because inside the anonymous callback, this means the callback, not the
            // handler.
            final DelayedHandler self = this;
            // The DelayedTrigger is attached to the balloon 0.5 s after the rise ends.
            target.p0(new d.a.b.d.f.b_2(0.5f, false, new d.a.b.d.f.a_2() {
                @Override
                public void a(d.a.b.d.f.b_2 timer) {
                    target.p0(new DelayedTrigger(self));
                }
            }));
        }
    }

    /** Lets the player ride a balloon up at once (ArmedTrigger). */
    public static class ArmedHandler extends BalloonHandler {
        public ArmedHandler(Balloon balloon) {
            super(balloon);
        }

        @Override
        public void a(d.a.h.i.g modifier, Object item) {
            // The trigger is attached as soon as the rise ends, with no delay.
            target.p0(new ArmedTrigger(this));
        }
    }
}
