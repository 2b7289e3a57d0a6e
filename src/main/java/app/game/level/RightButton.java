/*
 * Button on the GameScreen overlay that plays the click sound when event.a() is true and always
 * reports the touch as handled.
 */
package app.game.level;

import app.game.GameManager;

public class RightButton extends d.a.c.h.c_2 {

	public final GameScreen gameScreen; 

	public RightButton(GameScreen gameScreen, float x, float y, 
		d.a.f.c.j.c_2 textureRegion, d.a.f.e.e_2 vbom) {
		super(x, y, textureRegion, vbom);
		this.gameScreen = gameScreen;
	}

	@Override
	public boolean q(d.a.e.a.a_2 event, float x, float y) {
		super.q(event, x, y);
		
		if (event.a()) {
			if (gameScreen.game.clickSound != null)
				GameManager.instance.clickSound.f();
		}

		return true;
	}
}
