/*
 * Holds one shared game-wide state object whose public fields carry the loaded textures, sprites,
 * sounds, music and fonts. It also holds the current scenes, the engine, camera and activity, and
 * counters and flags for the running game. Other code reads and writes those fields directly
 * through the static instance, and nothing here orders or guards that access. A field stays null,
 * zero or false until some caller fills it. The methods only tear things down: the clear methods
 * call a.k() on one atlas-type field and then request a collection, and resetOnUiThread hands a
 * screen to ResetTask, which takes apart that screen's children and then the screen itself.
 */
package app.game;

import app.game.level.GameLevel;
import app.game.level.LevelSelectScene;
import app.game.level.LoadingScene;
import app.game.level.StoreScene;

import com.among.GameActivity;

import d.a.f.e.e_2;

import java.util.ArrayList;
import java.util.Random;

/**
 * Only the static instance below is created in this class; code that reaches it through instance
 * or getInstance sees the same field values.
 */
public class GameManager {
	
	/**
	 * Built eagerly when the class is first initialized, so getInstance never returns null and
	 * needs no lazy check.
	 */
	public static final GameManager instance = new GameManager();
	public static GameManager getInstance() {
		return instance;
	}

	/**
	 * Starts empty, and nothing in this class adds to it or reads it, so its contents come
	 * entirely from other code.
	 */
	public ArrayList<d.a.f.c.j.b_2> items = new ArrayList<d.a.f.c.j.b_2>();

	public d.a.f.c.j.c_2 spriteA;
    public d.a.f.c.j.c_2 spriteA0;
	public d.a.a.f.a_2 soundA1;

	public d.a.f.c.j.b_2 textureB;
    public d.a.f.c.j.c_2 spriteB0;
	public d.a.a.f.a_2 soundB1;

	public d.a.f.c.j.b_2 textureC;
    public d.a.f.c.j.c_2 spriteC0;
	public d.a.a.f.a_2 soundC1;

	public d.a.f.c.j.c_2 spriteD;
    public d.a.f.c.j.c_2 spriteD0;
	public d.a.a.f.a_2 soundD1;
	
    public d.a.f.c.j.b_2 textureE;
    public d.a.f.c.j.c_2 spriteE0;
	public d.a.a.f.a_2 soundE1;

	public d.a.f.c.j.c_2 spriteF;
    public d.a.f.c.j.c_2 spriteF0;
	public d.a.a.f.a_2 soundF1;

	public d.a.f.c.j.c_2 spriteG;
    public d.a.f.c.j.c_2 spriteG0;
	public d.a.a.f.a_2 soundG1;

	public d.a.f.c.j.b_2 textureH;
    public d.a.f.c.j.c_2 spriteH0;
	public d.a.a.f.a_2 soundH1;
	
    public d.a.f.c.j.c_2 spriteI;
    public d.a.f.c.j.c_2 spriteI0;
	public d.a.a.f.a_2 soundI1;
	public d.a.f.c.h.c.c_2 effectJ;
    public d.a.f.c.j.c_2 spriteJ0;
	public d.a.a.f.a_2 soundJ1;
	public d.a.f.c.h.c.c_2 effectK;
    public d.a.f.c.j.c_2 spriteK0;
	public d.a.a.f.a_2 soundK1;
	public d.a.f.c.h.c.c_2 effectL;
    public d.a.f.c.j.c_2 spriteL0;
	public d.a.a.f.a_2 soundL1;
	public d.a.f.c.h.c.c_2 effectM;
    public d.a.f.c.j.c_2 spriteM0;
	public d.a.a.f.a_2 newHighscoreSound;
	public d.a.f.c.h.c.c_2 effectN;
    public d.a.f.c.j.c_2 spriteN0;
	public d.a.a.f.a_2 hurryUpSound;
	
	public d.a.f.c.j.c_2 spriteO;
    public d.a.f.c.j.c_2 spriteO0;
	public d.a.a.f.a_2 soundO1;

	public d.a.f.c.j.c_2 spriteP;
    public d.a.f.c.j.c_2 spriteP0;
	public d.a.a.f.a_2 soundP1;

	public d.a.f.c.j.c_2 spriteQ;
    public d.a.f.c.j.c_2 spriteQ0;
	public d.a.a.f.a_2 soundQ1;

    public d.a.f.c.j.c_2 spriteR;
    public d.a.f.c.j.c_2 spriteR0;
	public d.a.a.f.a_2 soundR1;
	public d.a.f.a.a_2 titleFont;

    public d.a.f.c.j.c_2 spriteS;
    public d.a.f.c.j.b_2 textureS0;
	public d.a.a.f.a_2 soundS1;
	public d.a.f.a.a_2 labelFont;
	
	public d.a.f.c.j.b_2 textureT;
    public d.a.f.c.j.b_2 textureT0;
	public d.a.a.f.a_2 soundT1;

	public d.a.f.c.j.c_2 spriteU0;
	public d.a.a.f.a_2 soundU1;
	/**
	 * One generator shared by every user of the manager, created with the default Random
	 * constructor, so its sequence is not fixed between runs.
	 */
	public Random random = new Random();
	public d.a.f.c.j.b_2 textureV;
	public d.a.f.c.h.c.a_2 effectV0;
	public d.a.a.f.a_2 soundV1;
	/**
	 * Starts false, and nothing in this class reads or changes it; flagV below behaves the same
	 * way.
	 */
	public boolean flagU = false;
	
	public d.a.f.c.j.b_2 textureW;
	public d.a.f.c.h.c.c_2 effectW0;
	public d.a.a.f.a_2 soundW1;
	
	public d.a.f.c.j.b_2 textureX;
	public d.a.f.c.h.c.c_2 effectX0;
	public d.a.a.e.a_2 musicX1;
	
	public d.a.f.c.j.b_2 textureY;
    public d.a.f.c.j.b_2 textureY0;
	public d.a.a.e.a_2 musicY1;

	public d.a.f.c.j.c_2 spriteZ;
    public d.a.f.c.j.c_2 spriteZ0;
	public d.a.a.e.a_2 soundZ1;
	
	public d.a.f.c.j.c_2 spriteX;
	public d.a.f.c.j.c_2 spriteY;
	public d.a.f.c.j.b_2 textureZ;
	public boolean flagV = false;

    public d.a.f.c.j.b_2 textureA0Extra;
    public d.a.f.c.j.c_2 spriteB0Extra;
    public d.a.f.c.j.c_2 spriteC0Extra;
    public d.a.f.c.j.c_2 spriteD0Extra;
	public d.a.f.c.j.c_2 spriteE0Extra;
	public d.a.f.c.j.c_2 spriteF0Extra;
	public d.a.f.c.j.c_2 spriteG0Extra;
	public d.a.f.c.j.c_2 spriteH0Extra;
	public d.a.f.c.j.c_2 spriteI0Extra;
	public d.a.f.c.j.c_2 spriteJ0Extra;
	public d.a.f.c.j.c_2 spriteK0Extra;
	public d.a.f.c.j.c_2 spriteM0Extra;
	public d.a.f.c.j.c_2 spriteL0Extra;
	public d.a.f.c.j.c_2 spriteN0Extra;
	public d.a.f.c.j.c_2 spriteO0Extra;
	public d.a.f.c.j.c_2 spriteP0Extra;
	public d.a.f.c.j.b_2 textureQ0Extra;
	public d.a.f.c.j.b_2 textureR0Extra;
	public d.a.f.c.j.c_2 spriteS0Extra;
	public d.a.f.c.j.c_2 spriteT0Extra;
	public d.a.f.c.j.c_2 spriteU0Extra;
	public d.a.f.c.j.c_2 spriteV0Extra;
	public d.a.f.c.j.c_2 spriteW0Extra;
	public d.a.f.c.j.c_2 spriteX0Extra;
	public d.a.f.c.j.c_2 spriteY0Extra;
	public d.a.f.c.j.c_2 spriteZ0Extra;
	public d.a.f.c.j.c_2 spriteA1Extra;
	public d.a.f.c.j.c_2 spriteB1Extra;
	public d.a.f.c.j.c_2 spriteC1Extra;
	public d.a.f.c.j.c_2 spriteD1Extra;
	public d.a.f.c.j.b_2 textureE1Extra;
	public d.a.f.c.j.c_2 spriteF1Extra;
	public d.a.f.c.j.c_2 spriteG1Extra;
	public d.a.f.c.j.b_2 textureH1Extra;
	public d.a.f.c.j.b_2 textureI1Extra;
	public d.a.f.a.a_2 particlesJ1;

	public d.a.a.f.a_2 soundL1Extra;
	public d.a.a.f.a_2 soundM1Extra;
	public d.a.a.f.a_2 soundN1Extra;
	public d.a.a.f.a_2 soundO1Extra;
	public d.a.a.f.a_2 soundP1Extra;
	public d.a.a.f.a_2 soundQ1Extra;
	public d.a.a.f.a_2 soundR1Extra;
	public d.a.a.f.a_2 soundS1Extra;
	public d.a.a.f.a_2 soundT1Extra;
	public d.a.a.f.a_2 soundU1Extra;
	public d.a.a.f.a_2 soundV1Extra;
	public d.a.a.f.a_2 soundW1Extra;
	public d.a.a.f.a_2 soundX1Extra;
	public d.a.a.f.a_2 soundY1Extra;
	public d.a.a.f.a_2 soundZ1Extra;
	public d.a.a.e.a_2 soundA2Extra;
	public d.a.a.e.a_2 soundB2Extra;
	public d.a.a.e.a_2 soundC2Extra;
	public d.a.a.e.a_2 soundD2Extra;
	public d.a.a.e.a_2 soundE2Extra;
	
    /**
     * Scene references start null, and storeScene and gameLevel also default to null, so readers
     * must check them before use until a scene is assigned.
     */
    public LoadingScene loadingScene = null;
    public LevelSelectScene levelSelectScene = null;
    public StoreScene storeScene;
    public GameLevel gameLevel;
    /**
     * Null means no sound is set; nothing in this class assigns or plays it.
     */
    public d.a.a.f.a_2 pendingSound = null;
    /**
     * Starts at 0, as frameCount does below; this class never increments either of them.
     */
    public int counterK1 = 0;
    public d.a.b.a_2 engine;
    public boolean rateLater = false;
    public d.a.b.c.a_2 camera;
    public GameActivity activity;

    /**
     * Starts at -1, not the int default of 0 that level below uses.
     */
    public int worldPage = -1;
    public e_2 vertexManager;
    /**
     * Starts true, unlike the other flags in this class, which all start false.
     */
    public boolean active = true;
    public int frameCount = 0;
    public boolean paused = false;
    public int level = 0;
    /**
     * Both floats start at 0, and nothing in this class advances them.
     */
    public float elapsedTime = 0.0f;
    public float accumulator = 0.0f;
    /**
     * Has no initializer, so it reads 0.0f until some caller sets it; a float division by it
     * before then gives infinity or NaN rather than an exception.
     */
    public float scale;

    // The fields below are read by the scenes, buttons, enemies and hazards under these names.
    // SceneSwitcher fills the game and level-select atlases and what it loads into them; the
    // activity fills the menu, HUD and overlay resources, fonts, sounds and music.

    // Texture atlases
    public d.a.f.c.h.c.c_2 menuAtlas;
    public d.a.f.c.h.c.c_2 levelSelectAtlas;
    public d.a.f.c.h.c.c_2 gameAtlas1;
    public d.a.f.c.h.c.c_2 gameAtlas2;
    public d.a.f.c.h.c.c_2 gameAtlas3;
    public d.a.f.c.h.c.c_2 backgroundAtlas;
    public d.a.f.c.h.c.c_2 bossAtlas;
    /**
     * Theme of the loaded level background (1, 2, 4, 5, 7); 0 before the first level.
     */
    public int backgroundType = 0;

    // Fonts
    public d.a.f.a.a_2 font;
    public d.a.f.a.a_2 loadingFont;

    // Splash, menu and level select
    public d.a.f.c.j.b_2 textures;
    public d.a.f.c.j.b_2 menuBackgroundRegion;
    public d.a.f.c.j.b_2 centerItemRegion;
    public d.a.f.c.j.b_2 leftItemRegion;
    public d.a.f.c.j.b_2 rightItemRegion;
    public d.a.f.c.j.c_2 decorationRegion;
    public d.a.f.c.j.b_2 backdrop;
    public d.a.f.c.j.c_2 levelButtonTexture;
    public d.a.f.c.j.c_2 menuButtonTexture;
    public d.a.f.c.j.c_2 arrowTexture;
    public d.a.f.c.j.c_2 retryButtonTexture;
    public d.a.f.c.j.c_2 starsTexture;
    public d.a.f.c.j.b_2 specialLevelTexture;

    // Overlays: pause dialog, game over, level complete, finish panel, options
    public d.a.f.c.j.c_2 resumeButtonSprite;
    public d.a.f.c.j.c_2 restartButtonSprite;
    public d.a.f.c.j.c_2 menuButtonRegion;
    public d.a.f.c.j.c_2 musicButtonRegion;
    public d.a.f.c.j.c_2 effectsButtonRegion;
    public d.a.f.c.j.c_2 nextButtonRegion;
    public d.a.f.c.j.c_2 menuRegion;
    public d.a.f.c.j.c_2 restartRegion;
    public d.a.f.c.j.c_2 leftR;
    public d.a.f.c.j.c_2 rightR;
    public d.a.f.c.j.c_2 replayRegion;
    public d.a.f.c.j.c_2 retryRegion;
    public d.a.f.c.j.c_2 nextRegion;
    public d.a.f.c.j.c_2 soundRegion;
    public d.a.f.c.j.c_2 musicRegion;
    public d.a.f.c.j.c_2 starRegion;
    public d.a.f.c.j.c_2 levelInfo;
    public d.a.f.c.j.c_2 backTexture;
    public d.a.f.c.j.c_2 homeTexture;
    public d.a.f.c.j.b_2 backRegion;
    public d.a.f.c.j.b_2 sliderKnobRegion;
    public d.a.f.c.j.c_2 sliderTrackRegion;
    public d.a.f.c.j.c_2 starTexture;

    // Level: blocks, items, platforms, enemies, boss, HUD
    public d.a.f.c.j.c_2 bonusBlockSprite;
    public d.a.f.c.j.c_2 destroyBlockSprite;
    public d.a.f.c.j.c_2 standDestBlockSprite;
    public d.a.f.c.j.b_2 mushroomTexture;
    public d.a.f.c.j.b_2 balloonTexture;
    public d.a.f.c.j.c_2 flowerShotSprite;
    public d.a.f.c.j.c_2 bstarSprite;
    public d.a.f.c.j.c_2 coinSprite;
    public d.a.f.c.j.c_2 diamondSprite;
    public d.a.f.c.j.c_2 flameBulletSprite;
    public d.a.f.c.j.c_2 cloudsBonusSprite;
    public d.a.f.c.j.b_2 seaBackTexture;
    public d.a.f.c.j.c_2 platformsSprite;
    public d.a.f.c.j.b_2 platformCircleTexture;
    public d.a.f.c.j.b_2 swimBubbleTexture;
    public d.a.f.c.j.c_2 plusCoinsButtonSprite;
    public d.a.f.c.j.c_2 selectLevelButtonSprite;
    public d.a.f.c.j.c_2 starSprite;
    public d.a.f.c.j.c_2 trampolineSprite;
    public d.a.f.c.j.c_2 beetleSprite;
    public d.a.f.c.j.c_2 snowballSprite;
    public d.a.f.c.j.c_2 eggSprite;
    public d.a.f.c.j.c_2 frogSprite;
    public d.a.f.c.j.c_2 spiderSprite;
    public d.a.f.c.j.c_2 cannonSprite;
    public d.a.f.c.j.c_2 fallBlockEnemySprite;
    public d.a.f.c.j.c_2 flyingFishSprite;
    public d.a.f.c.j.c_2 snailSprite;
    public d.a.f.c.j.c_2 vbirdSprite;
    public d.a.f.c.j.c_2 seaBombSprite;
    public d.a.f.c.j.c_2 seaFishSprite;
    public d.a.f.c.j.c_2 crabSprite;
    public d.a.f.c.j.c_2 octopusSprite;
    public d.a.f.c.j.c_2 beeSprite;
    public d.a.f.c.j.b_2 castleFinishTexture;
    public d.a.f.c.j.c_2 hedgehogSprite;
    public d.a.f.c.j.c_2 turtleSprite;
    public d.a.f.c.j.c_2 birdSprite;
    public d.a.f.c.j.c_2 jumpArrowSprite;
    public d.a.f.c.j.c_2 downButtonSprite;
    public d.a.f.c.j.c_2 shotButtonSprite;
    public d.a.f.c.j.b_2 dPadTexture;
    public d.a.f.c.j.c_2 dPadButtonSprite;
    public d.a.f.c.j.c_2 playerSprite;
    public d.a.f.c.j.c_2 pauseButtonSprite;
    public d.a.f.c.j.c_2 arrowSprite;
    public d.a.f.c.j.b_2 chainBossTexture;
    public d.a.f.c.j.b_2 boss2ChainTexture;
    public d.a.f.c.j.c_2 bossBoneSprite;
    public d.a.f.c.j.c_2 cactusSprite;
    public d.a.f.c.j.c_2 sawSprite;
    public d.a.f.c.j.b_2 flagStandTexture;
    public d.a.f.c.j.c_2 flagWavingSprite;
    public d.a.f.c.j.c_2 castleFireballSprite;
    public d.a.f.c.j.b_2 underBonusBackgroundTexture;
    public d.a.f.c.j.c_2 bossSprite;
    public d.a.f.c.j.c_2 coinTexture;
    public d.a.f.c.j.c_2 chaserTexture;
    public d.a.f.c.j.c_2 levelTexture;
    public d.a.f.c.j.b_2 hingeTexture;
    public d.a.f.c.j.b_2 rotationPointTexture;

    // Sounds
    public d.a.a.f.a_2 clickSound;
    public d.a.a.f.a_2 tapSound;
    public d.a.a.f.a_2 hitSound;
    public d.a.a.f.a_2 damageSound;
    public d.a.a.f.a_2 bumpSound;
    public d.a.a.f.a_2 stompSound;
    public d.a.a.f.a_2 landSound;
    public d.a.a.f.a_2 exitSound;
    public d.a.a.f.a_2 blockHitSound;
    public d.a.a.f.a_2 breakSound;
    public d.a.a.f.a_2 balloonSound;
    public d.a.a.f.a_2 mushroomSound;
    public d.a.a.f.a_2 itemSound;
    public d.a.a.f.a_2 bonusSound;
    public d.a.a.f.a_2 contactSound;
    public d.a.a.f.a_2 triggerSound;
    public d.a.a.f.a_2 bounceSound;
    public d.a.a.f.a_2 doorSound;
    public d.a.a.f.a_2 powerUpSound;
    public d.a.a.f.a_2 powerDownSound;
    public d.a.a.f.a_2 liftSound;
    public d.a.a.f.a_2 confirmSound;
    public d.a.a.f.a_2 launchSound;
    public d.a.a.f.a_2 shootSound;
    public d.a.a.f.a_2 spawnSound;
    public d.a.a.f.a_2 endSound;
    public d.a.a.f.a_2 victorySound;
    public d.a.a.f.a_2 boss1WalkSound;
    public d.a.a.f.a_2 boss2WalkSound;
    public d.a.a.f.a_2 boss2GroundSound;
    public d.a.a.f.a_2 boss2JumpSound;
    public d.a.a.f.a_2 boss2StartFightSound;
    public d.a.a.f.a_2 boss5Sound;
    public d.a.a.f.a_2 boss6AttackSound;
    public d.a.a.f.a_2 boss7CatchSound;
    public d.a.a.f.a_2 boss7ShotSound;

    // Music
    public d.a.a.e.a_2 menuMusic;
    public d.a.a.e.a_2 primaryMusic;
    public d.a.a.e.a_2 secondaryMusic;
    public d.a.a.e.a_2 nextMusic;
    public d.a.a.e.a_2 starMusic;
    public d.a.a.e.a_2 bossMusic;
    public d.a.a.e.a_2 firstBossMusic;
    public d.a.a.e.a_2 secondBossMusic;

    // Flags
    public boolean gameCompleted = false;
    public boolean returningToMenu = false;

    /**
     * Has no initializer, so it stays null until assigned; callers must check it before calling
     * onPress.
     */
    public SocialClient socialClient;
	
	/**
	 * Unlike clearMenuAtlas this has no null check, so effectX0 and its a member must already be
	 * set, or the call throws NullPointerException before System.gc runs.
	 */
	public void clearX0() {
		this.effectX0.a.k();
		// System.gc only requests a collection, and the JVM may ignore it, so memory is not
		// guaranteed to be freed when this returns.
		System.gc();		
	}
	
	/**
	 * Works like clearX0 but for effectW0, with the same precondition that the field is already
	 * set.
	 */
	public void clearW0() {
		this.effectW0.a.k();
		System.gc();
	}

    /**
     * On the UI thread, detaches and disposes every child of the screen, then clears and disposes the screen itself.
     * Errors are ignored.
     */
    public void resetOnUiThread(d.a.c.f.e_2 screen) {
        // The activity field must be set, or this throws before anything is queued. Each call
        // creates a new ResetTask, so calling it twice for one screen runs the teardown twice, and
        // the second pass meets whatever state the first pass left.
        this.activity.runOnUiThread(new ResetTask(this, screen));
    }

    /**
     * The reset that resetOnUiThread queues. The game-over and pause buttons post it themselves.
     */
    public static class ResetTask implements Runnable {
        /**
         * Both fields are set once in the constructor; run reads only screen and never uses
         * manager.
         */
        public final GameManager manager;
        public final d.a.c.f.e_2 screen;

        public ResetTask(GameManager manager, d.a.c.f.e_2 screen) {
            this.manager = manager;
            this.screen = screen;
        }

            @Override
            public void run(){
                // The outer catch covers failures outside each child's own try, such as reading
                // screen.j or its size, so the screen teardown below still runs.
                try{
                    // Walks from the last child down, since V takes each child out of the list; a
                    // null child list counts as empty, so no child is visited.
                    for(int i=(screen.j == null ? 0 : screen.j.size()) - 1; i>=0; i--){
                        try{
                            // A null entry gives a null child, so the call below throws
                            // NullPointerException, which the inner catch swallows, and the loop
                            // moves on to the next index. Example: with three children the loop
                            // visits 2, 1 and 0, and if index 1 fails, index 0 is still tried.
                            d.a.c.b_2 child = screen.j == null ? null : screen.j.get(i);
                            // V comes before n for each child; if V throws, n is skipped for that
                            // child only.
                            child.V();
                            child.n();
                        }catch(final Exception ex){
                        }
                    }
                } catch(final Exception ex) {
                }
                // Kept in its own try so it runs even if the child loop failed. The steps run in
                // this fixed order, and the first exception skips every later step, including the
                // final System.gc.
                try{
                    // Z is emptied before any of the screen's own teardown calls run.
                    screen.Z.clear();
                    screen.E0();
                    screen.Z();
                    screen.a0();
                    screen.c0();
                    screen.V();
                    screen.D0();
                    screen.n();
                    System.gc();
                } catch(final Exception ex2) {
                }
            }
    }

    /**
     * Unloads the menu atlas; showMainMenu loads it again.
     */
    public void clearMenuAtlas() {
        // The null check makes this a no-op before the atlas is first assigned. The field is not
        // reset to null afterwards, so a second call invokes a.k() on the same atlas again.
        if (this.menuAtlas != null) {
            this.menuAtlas.a.k();
            System.gc();
        }
    }

    /**
     * Unloads the level-select atlas; showLevelSelect loads it again.
     */
    public void clearLevelSelectAtlas() {
        // Uses the same guard as clearMenuAtlas, applied to levelSelectAtlas.
        if (this.levelSelectAtlas != null) {
            this.levelSelectAtlas.a.k();
            System.gc();
        }
    }

    /**
     * The sign-in client the options back button pokes, when there is one.
     */
    public interface SocialClient {
        /**
         * Takes no arguments and returns nothing, so the caller gets no result or status back from
         * the press.
         */
        void onPress();
    }

}
