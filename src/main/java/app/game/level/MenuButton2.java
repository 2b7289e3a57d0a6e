/*
 * Button on the level-select screen. When event.c() is true, it calls activity.n(), clears the
 * level-select atlas, drops the app's reference to the scene, resets it on the UI thread and
 * switches to the main menu; event.a() only plays the click sound.
 */
package app.game.level;

import app.game.GameManager;
import app.game.SceneSwitcher;

public class MenuButton2 extends d.a.c.h.c_2 {

	public final LevelSelectScene levelScreen; 

	public MenuButton2(LevelSelectScene levelScreen, float x, float y, 
		d.a.f.c.j.c_2 textureRegion, d.a.f.e.e_2 vbom) {
		super(x, y, textureRegion, vbom);
		this.levelScreen = levelScreen;
	}

	@Override
	public boolean q(d.a.e.a.a_2 event, float x, float y) {
		super.q(event, x, y);
		
		if (event.c()) {
			levelScreen.app.activity.n();
			GameManager.instance.clearLevelSelectAtlas();
			levelScreen.app.levelSelectScene = null;
			levelScreen.app.resetOnUiThread(levelScreen);
			SceneSwitcher.instance.showMainMenu(levelScreen.engine);
			return true;
		}
		else if (event.a()) {
			if (levelScreen.app.clickSound != null)
				levelScreen.app.clickSound.f();
		}
		return true;
	}
}
