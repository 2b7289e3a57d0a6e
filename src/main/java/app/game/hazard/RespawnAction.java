/*
 * Starts a respawn. It restores savedMusic in place of the current track, snaps the body to n and
 * o_2 over 32 and begins the level transition. It then passes a ScrollAction to p0, whose a moves
 * the player to targetX and targetY.
 */
package app.game.hazard;

import app.game.GameManager;
import app.game.level.GameLevel;

public class RespawnAction implements d.a.c.d.h.a_2 {

    public final PlayerBody player;
    public final float targetX;
    public final float targetY;
    public final float limit;
    public final GameLevel level;

    public RespawnAction(PlayerBody player, float targetX, float targetY,
                         float limit, GameLevel level) {
        this.player = player;
        this.targetX = targetX;
        this.targetY = targetY;
        this.limit = limit;
        this.level = level;
    }

    @Override
    public void a(d.a.h.i.g modifier, Object item) {
        GameManager g = GameManager.instance;
        // The current track gets d before savedMusic replaces it; while the player is hurt, e is
        // skipped, so only g(0) runs.
        if (g.gameLevel.music != null) g.gameLevel.music.d();
        g.gameLevel.music = player.savedMusic;
        if (g.gameLevel.music != null) g.gameLevel.music.g(0);
        if (!player.hurt) {
            if (g.gameLevel.music != null) g.gameLevel.music.e();
        }
        player.body.setTransform(player.n / 32, player.o_2 / 32, 0);
        GameManager.instance.gameLevel.beginTransition();
        player.p0(new d.a.b.d.f.b_2(0.3f, false, new ScrollAction(this)));
    }

    @Override
    public void f(d.a.h.i.g modifier, Object item) {
        player.updateHurtAnim();
    }
}
