package app.game;

import app.game.level.GameLevel;
import app.game.level.LevelSelectScene;
import app.game.level.LoadingScene;
import app.game.level.StoreScene;

import com.among.GameActivity;

import d.a.f.e.e_2;

import java.util.ArrayList;
import java.util.Random;

public class GameManager {
	
	/**
	 * Created eagerly when the class loads, so getInstance always returns this same object and
	 * never null.
	 */
	public static final GameManager INSTANCE = new GameManager();
	public static GameManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Starts empty and is never replaced here, so callers share one mutable list.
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
	public d.a.a.f.a_2 soundM1;
	public d.a.f.c.h.c.c_2 effectN;
    public d.a.f.c.j.c_2 spriteN0;
	public d.a.a.f.a_2 soundN1;
	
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
	public d.a.f.a.a_2 musicR;

    public d.a.f.c.j.c_2 spriteS;
    public d.a.f.c.j.b_2 textureS0;
	public d.a.a.f.a_2 soundS1;
	public d.a.f.a.a_2 musicS;
	
	public d.a.f.c.j.b_2 textureT;
    public d.a.f.c.j.b_2 textureT0;
	public d.a.a.f.a_2 soundT1;

	public d.a.f.c.j.c_2 spriteU0;
	public d.a.a.f.a_2 soundU1;
	/**
	 * One generator shared by every user of the singleton.
	 */
	public Random random = new Random();
	public d.a.f.c.j.b_2 textureV;
	public d.a.f.c.h.c.a_2 effectV0;
	public d.a.a.f.a_2 soundV1;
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
	
    public LoadingScene loadingScene = null;
    public LevelSelectScene levelSelectScene = null;
    public StoreScene gameState;
    public GameLevel inputHandler;
    public d.a.a.f.a_2 pendingSound = null;
    public int counterK1 = 0;
    public d.a.b.a_2 config;
    public boolean enabled = false;
    public d.a.b.c.a_2 scene;
    public GameActivity activity;

    /**
     * Starts at -1, not 0.
     */
    public int gameStep = -1;
    public e_2 stage;
    public boolean active = true;
    public int frameCount = 0;
    public boolean paused = false;
    public int level = 0;
    public float elapsedTime = 0.0f;
    public float accumulator = 0.0f;
    public float scale;
	
	/**
	 * effectX0 must be assigned before this is called, or it throws NullPointerException.
	 */
	public void clearX0() {
		this.effectX0.a.k();
		System.gc();		
	}
	
	/**
	 * effectW0 must be assigned before this is called, or it throws NullPointerException.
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
        // The work is only queued here, so this method returns before any child or the screen is
        // touched. Callers must not assume the reset has finished.
        this.activity.runOnUiThread(new Runnable(){
            @Override
            public void run(){
                try{
                    // The size is read again on every pass, and a null child list counts as empty,
                    // so no child is visited.
                    for(int i=0; i<(screen.j == null ? 0 : screen.j.size()); i++){
                        // Each child has its own try, so one child that throws does not stop the
                        // ones after it. Each child gets V before n.
                        try{
                            ((d.a.c.b_2)(screen.j == null ? null : screen.j.get(i))).V();
                            ((d.a.c.b_2)(screen.j == null ? null : screen.j.get(i))).n();
                        }catch(final Exception ex){
                        }
                    }
                } catch(final Exception ex) {
                }
                // This runs in its own try, so the screen is cleared and disposed even if the
                // child loop failed. A failure partway through skips the remaining calls, with n
                // always last.
                try{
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
        });
    }

}
