/*
 * a() sets contactCount to 1, calls playMoveAnim, plays the end sound and may show an
 * interstitial. It then moves the player through a d.a.c.d.k step whose handler is
 * IntroAction(this). f() does nothing.
 */
package app.game.hazard;

import app.among.ui.InterstitialShowRunnable;
import app.game.level.GameLevel;
import app.game.GameManager;

import com.superjungle.amongworld.R;

public class LevelCompleteHandler implements d.a.c.d.h.a_2 {

	public final PlayerBody player;
	public final GameLevel level;

	public LevelCompleteHandler(PlayerBody player, GameLevel level) {
		this.player = player;
		this.level = level;
	}

	@Override
	public void a(d.a.h.i.g modifier, Object param) {
		d.a.c.b_2 action = (d.a.c.b_2) param;
		player.contactCount = 1;
		player.playMoveAnim();
		// A player with powerState below 1 travels 423, otherwise 431, from player.n; for example,
		// n of 100 ends at 523 or 531.
		float distance = (player.powerState < 1)? 423.0f : 431.0f;
		GameManager gm = GameManager.instance;
		if (gm.endSound != null) {
			gm.endSound.f();
		}
		// The interstitial runnable is posted to the UI thread only when the string resource reads
		// exactly "true" and activity.initialized is false.
		if (level.app.activity.getString(R.string.show_ad_in_level_complete_scene).equals("true")) {
			if (!gm.activity.initialized) {
				gm.activity.runOnUiThread(new InterstitialShowRunnable(gm.activity));
			}
		}
		player.o0(new d.a.c.d.k(1.0f, player.n, distance + player.n, new IntroAction(this)));
	}

	@Override
	public void f(d.a.h.i.g modifier, Object param) {
		d.a.c.b_2 action = (d.a.c.b_2) param;
	}
}
