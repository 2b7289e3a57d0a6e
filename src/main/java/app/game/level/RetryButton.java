/*
 * Button on the level-select screen that opens a StoreScene on event.c() and plays the click sound
 * on event.a().
 */
package app.game.level;

public class RetryButton extends d.a.c.h.c_2 {

	public final LevelSelectScene levelScreen; 

	public RetryButton(LevelSelectScene levelScreen, float x, float y, 
		d.a.f.c.j.c_2 textureRegion, d.a.f.e.e_2 vbom) {
		super(x, y, textureRegion, vbom);
		this.levelScreen = levelScreen;
	}

	@Override
	public boolean q(d.a.e.a.a_2 event, float x, float y) {
		super.q(event, x, y);
		
		if (event.c()) {
			// scrollOffset is passed as the store page, so the store opens on the page the screen
			// currently shows; AnimatedButton lowers that offset when pressed.
			levelScreen.J0(new StoreScene(	
												levelScreen.world, 
												levelScreen.app, 
												levelScreen.scene, 
												levelScreen, 
												false, 
												levelScreen.scrollOffset, 
												null, 
												false), 
												false, 
												true, 
												true);

			return true;
		}
		else if (event.a()) {
			if (levelScreen.app.clickSound != null)
				levelScreen.app.clickSound.f();
		}

		return true;
	}
}
