/*
 * Button on the GameScreen overlay: event.a() plays the click sound and arms it, and a later
 * event.c() opens a StoreScene over the screen.
 */
package app.game.level;

import app.game.GameManager;

public class ReplayButton extends d.a.c.h.c_2 {

	public final GameScreen gameScreen; 
	/**
	 * Set only by event.a(), so an event.c() that reaches this button without an earlier a() does
	 * nothing.
	 */
	public boolean armed = false;

	public ReplayButton(GameScreen gameScreen, float x, float y, 
		d.a.f.c.j.c_2 textureRegion, d.a.f.e.e_2 vbom) {
		super(x, y,  textureRegion, vbom);
		this.gameScreen = gameScreen;
	}

	@Override
	public boolean q(d.a.e.a.a_2 event, float x, float y) {
		super.q(event, x, y);

		if (event.a()) {
			if (gameScreen.game.clickSound != null) 
				GameManager.instance.clickSound.f();
			armed = true;
			return true;
		}
		else if (event.c() && armed) {
			// The store page is (levelNumber - 1) / 20 with integer division, so levels 1 to 20
			// open page 0 and level 21 opens page 1.
			gameScreen.J0(new StoreScene(
												gameScreen.viewport, 
												gameScreen.game, 
												gameScreen.vertexManager, 
												gameScreen, 
												false, 
												(gameScreen.levelNumber - 1)/ 20,  
												null, 
												false), 
												false, 
												true, 
												true);
			return true;
		}
		

		return true;
	}
}
