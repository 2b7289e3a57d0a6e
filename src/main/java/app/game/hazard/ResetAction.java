/*
 * Puts the player back in play: unblocks controls, places and stops the body, and swaps the
 * current music for savedMusic, restarting it unless the player is hurt. It then repositions the
 * camera and the line body.
 */
package app.game.hazard;

import app.game.GameManager;

public class ResetAction implements d.a.b.d.f.a_2 {

    public final PlayerBody player;
    public final float x;
    public final float y;
    public final float limit;

    public ResetAction(PlayerBody player, float x, float y, float limit) {
        this.player = player;
        this.x = x;
        this.y = y;
        this.limit = limit;
    }

    @Override
    public void a(d.a.b.d.f.b_2 action) {
        GameManager g = GameManager.instance;
        g.gameLevel.controls.blocked = false;
        // x and y reach the body divided by 32, but the camera gets x - 600; for example, x 1280
        // gives 40 and 680.
        player.body.setTransform(x / 32, y / 32, 0);
        player.stopRising();
        player.body.setLinearVelocity(0.0f, 0.0f);
        if (g.gameLevel.music != null) g.gameLevel.music.d();
        g.gameLevel.music = player.savedMusic;
        if (g.gameLevel.music != null) g.gameLevel.music.g(0);
        if (!player.hurt) {
            if (g.gameLevel.music != null) g.gameLevel.music.e();
        }
        player.camera.t(x - 600, 0, limit, player.camera.r);
        player.syncLineBody();
        player.mInDoor = false;
        player.contactCount = 1;
    }
}
