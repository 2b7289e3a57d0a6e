/*
 * Snaps the body to n and o_2 over 32, starts the level transition and passes RespawnTransition to
 * p0. RespawnTransition reads startX, startY, spawnX and level from this object. Meanwhile f
 * refreshes the hurt animation on each call.
 */
package app.game.hazard;

import app.game.GameManager;
import app.game.level.GameLevel;

public class StartAction implements d.a.c.d.h.a_2 {

    public final PlayerBody player;
    public final GameLevel level;
    public final float startX;
    public final float startY;
    public final float spawnX;

    public StartAction(PlayerBody player, GameLevel level, float startX, float startY, float spawnX) {
        this.player = player;
        this.level = level;
        this.startX = startX;
        this.startY = startY;
        this.spawnX = spawnX;
    }

    @Override
    public void a(d.a.h.i.g action, Object entity) {
        player.body.setTransform(player.n / 32, player.o_2 / 32, 0);
        GameManager.instance.gameLevel.beginTransition();
        player.p0(new d.a.b.d.f.b_2(0.3f, false, new RespawnTransition(this)));
    }

    @Override
    public void f(d.a.h.i.g action, Object entity) {
        player.updateHurtAnim();
    }
}
