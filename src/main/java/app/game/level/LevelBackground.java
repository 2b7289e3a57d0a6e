/*
 * Background sprite for LevelSelectScene that draws through the base n0 and then calls c() on the
 * same GL object after each draw.
 */
package app.game.level;

public class LevelBackground extends d.a.c.h.d_2 {

	public final LevelSelectScene levelScreen; 

	public LevelBackground(LevelSelectScene levelScreen, 
		float x, float y, 
		float w, float h, 
		d.a.f.c.j.b_2 textureRegion, d.a.f.e.e_2 vbom) {
		super(x, y, w, h, textureRegion, vbom);
		this.levelScreen = levelScreen;
	}

	@Override 
	public void n0(d.a.f.d.c_2 pGL, d.a.b.c.a_2 pCamera) {
		super.n0(pGL, pCamera);
		pGL.c();
	}
}
