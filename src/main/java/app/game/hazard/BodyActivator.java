/*
 * Finishes a respawn when a() runs. The level's current music is saved to player.savedMusic and
 * given d(). GameManager.nextMusic takes its place with g(0), and e() follows only for a player
 * who is not hurt.
 */
package app.game.hazard;

import app.game.GameManager;

import com.badlogic.gdx.physics.box2d.BodyDef;

public class BodyActivator implements d.a.b.d.f.a_2 {

	public final PlayerBody.RespawnListener owner;

	public BodyActivator(PlayerBody.RespawnListener owner) {
		this.owner = owner;
	}

	@Override
	public void a(d.a.b.d.f.b_2 timedAction) {
		owner.player.savedMusic = GameManager.instance.gameLevel.music;
		if (owner.player.savedMusic != null) {
			owner.player.savedMusic.d();
		}
		GameManager.instance.gameLevel.music = GameManager.instance.nextMusic;
		if (GameManager.instance.gameLevel.music != null) {
			GameManager.instance.gameLevel.music.g(0);
		}
		if (!owner.player.hurt && GameManager.instance.gameLevel.music != null) {
			GameManager.instance.gameLevel.music.e();
		}
		GameManager.instance.gameLevel.hud.c_4 = true;
		// Start coordinates are divided by 32 before setTransform, so startX 320 puts the body at
		// 10. The type switches to DynamicBody only after that.
		owner.player.body.setTransform(owner.startX / 32.0f, owner.startY / 32.0f, 0.0f);
		owner.player.body.setType(BodyDef.BodyType.DynamicBody);
		owner.player.camera.t(owner.x + 64.0f, 0.0f, owner.y, owner.player.camera.r);
		owner.player.respawning = false;
		owner.player.frozen = false;
	}
}
