/*
 * Button on the GameScreen overlay that, when event.c() is true, puts the viewport back to the
 * full screen size, resets the level, queues a ResetTask on the UI thread, unpauses the game and
 * shows level select.
 */
package app.game.level;

import app.game.GameManager.ResetTask;
import app.game.SceneSwitcher;

public class RestartButton extends d.a.c.h.c_2 {

	public final GameScreen gameScreen; 

	public RestartButton(GameScreen gameScreen, float x, float y, 
		d.a.f.c.j.c_2 textureRegion, d.a.f.e.e_2 vbom) {
		super(x, y, textureRegion, vbom);
		this.gameScreen = gameScreen;
	}

	@Override
	public boolean q(d.a.e.a.a_2 event, float x, float y) {
		super.q(event, x, y);
		
		if (event.c()) {
			gameScreen.viewport.I(null);
			gameScreen.viewport.t(
				0.0f, 0.0f, 
				GameLevel.SCREEN_W, GameLevel.SCREEN_H);
			gameScreen.viewport.i = null;
			gameScreen.viewport.B(
				600.0f, 352.0f);			
			// Selects the world page holding this level, using integer division: level 21 gives
			// (21 - 1) / 20 = 1.
			gameScreen.game.worldPage = (gameScreen.levelNumber - 1) / 20;
			gameScreen.level.reset();
			gameScreen.game.activity.runOnUiThread(new ResetTask(gameScreen.game, gameScreen));
			gameScreen.game.paused = false;
			SceneSwitcher.instance.showLevelSelect(gameScreen.engine);
		}
		else if (event.a()) {
			if (gameScreen.game.clickSound != null)
				gameScreen.game.clickSound.f();
		}

		super.q(event, x, y);
		return true;
	}
}
