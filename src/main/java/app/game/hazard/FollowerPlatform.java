package app.game.hazard;

import com.badlogic.gdx.math.Vector2;

public class FollowerPlatform extends d.a.c.h.e_2 {

    public final SpinningBlock owner;
    public final PlayerBody level;
    public float lastX;

    public FollowerPlatform(SpinningBlock owner, float posX, float posY, d.a.f.c.j.c_2 blockTexture, d.a.f.e.e_2 blockAnimation, PlayerBody level) {
        super(posX, posY, blockTexture, blockAnimation, d.a.f.e.a_2.STATIC);
        // Starting lastX at n makes the first frame's movement zero.
        this.lastX = this.n;
        this.owner = owner;
        this.level = level;
    }

    @Override
    public void k0(float delta) {
        super.k0(delta);
        if (this.level.b0(this) && !this.level.queuedJumping) {
            float footY = this.level.o_2 - this.level.u / 2.0F;
            if (c.b.a.a.a_2.a(this.u, 2.0F, footY, 5.0F) > this.o_2 &&
                    !this.level.hurt) {
                // carry the player along with the platform's horizontal movement
                float playerX = this.level.n;
                // Adds the platform's x change since the last frame. A platform moving from 100 to
                // 103 moves a player at 50 to 53.
                this.level.M(this.n - this.lastX + playerX);
                // Syncs the body at 32 px per unit and resets its rotation.
                this.level.body.setTransform(new Vector2(this.level.n / 32.0F, this.level.o_2 / 32.0F), 0.0F);
            }
        }
        // Updated every frame, even when the player is not carried, so movement never builds up
        // into a later jump.
        this.lastX = this.n;
    }
}
