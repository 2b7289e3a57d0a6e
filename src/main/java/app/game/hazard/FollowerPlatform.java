/*
 * Static sprite that carries a standing player sideways by the distance it moved since the last
 * update. lastX holds the previous n and is refreshed at the end of every k0, so each shift covers
 * one frame's movement.
 */
package app.game.hazard;

import com.badlogic.gdx.math.Vector2;

public class FollowerPlatform extends d.a.c.h.e_2 {

    public final SpinningBlock owner;
    public final PlayerBody player;
    public float lastX;

    public FollowerPlatform(SpinningBlock owner, float posX, float posY, d.a.f.c.j.c_2 blockTexture, d.a.f.e.e_2 vertexManager, PlayerBody player) {
        super(posX, posY, blockTexture, vertexManager, d.a.f.e.a_2.STATIC);
        this.lastX = this.n;
        this.owner = owner;
        this.player = player;
    }

    @Override
    public void k0(float delta) {
        super.k0(delta);
        if (this.player.b0(this) && !this.player.queuedJumping) {
            float footY = this.player.o_2 - this.player.u / 2.0F;
            if (c.b.a.a.a_2.a(this.u, 2.0F, footY, 5.0F) > this.o_2 &&
                    !this.player.hurt) {
                // carry the player along with the platform's horizontal movement
                float playerX = this.player.n;
                // For example, n going from 100 to 103 moves a player at 40 to 43. The body is
                // then placed at n / 32 and o_2 / 32, so 43 becomes 1.34375.
                this.player.M(this.n - this.lastX + playerX);
                this.player.body.setTransform(new Vector2(this.player.n / 32.0F, this.player.o_2 / 32.0F), 0.0F);
            }
        }
        this.lastX = this.n;
    }
}
