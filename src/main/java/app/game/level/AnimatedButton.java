package app.game.level;

public class AnimatedButton extends d.a.c.h.c_2 {

	public final LevelSelectScene levelScreen; 

	public AnimatedButton(LevelSelectScene levelScreen, float x, float y, 
		d.a.f.c.j.c_2 textureRegion, d.a.f.e.e_2 vbom) {
		super(x, y, textureRegion, vbom);
		this.levelScreen = levelScreen;
	}

	@Override
	public boolean q(d.a.e.a.a_2 event, float x, float y) {
		super.q(event, x, y);

		if (event.c()) {
			// The offset changes immediately. The slides below animate from the current positions
			// to the page that scrollOffset names.
			levelScreen.scrollOffset--;
		
			float duration = 0.35f;

			// Both slides last 0.35 s. The levels layer ends at -1200 per page (for example, -1200
			// to 0), and the header at 2475 less 1250 per page.
			levelScreen.levelsLayer.o0(
				new d.a.c.d.k(
					duration, 
					levelScreen.levelsLayer.g0(), 
					levelScreen.scrollOffset * -1200.0f, 
					d.a.h.i.j.e_2.b()));

			levelScreen.header
				.o0(new d.a.c.d.k(
					duration, levelScreen.header.n, 2475.0f - levelScreen.scrollOffset * 1250.0f, 
						new d.a.c.d.h.a_2() {

							// Both callbacks only cast the item and do nothing else.
							@Override
							public void a(
									d.a.h.i.g modifier, Object pItem) {

								final d.a.c.b_2 b = (d.a.c.b_2) pItem;

							}

							@Override
							public void f(
									d.a.h.i.g modifier, Object pItem) {

								final d.a.c.b_2 b = (d.a.c.b_2) pItem;				

							}

						}, d.a.h.i.j.e_2.b()));
			
			return true;
		}
		else if (event.a()) {
			if (levelScreen.app.clickSound != null)
				levelScreen.app.clickSound.f();
		}

		return true;
	}
}
