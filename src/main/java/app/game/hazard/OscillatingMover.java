/*
 * Per-update action, attached by FallingPlatform, that reverses the owner's velocity at the ends
 * of its range and flips owner.dir to track the current heading. At the top of a vertical run it
 * stops the body, and also the player if the player passes b0 against it, then sends both down
 * after 0.02. The other three turns set the new velocity at once.
 */
package app.game.hazard;

import com.badlogic.gdx.math.Vector2;

public class OscillatingMover implements d.a.b.d.c_2 {

    public final FallingPlatform owner;
    public boolean waiting;

    public OscillatingMover(FallingPlatform owner) {
        this.owner = owner;
        this.waiting = true;
    }

    @Override
    public void N(float delta) {
        // direction 1 moves vertically between startY and startY + range. Any other value moves
        // horizontally between startX and startX + range. For example, startX 100 with range 96
        // turns at 196.
        if (this.owner.direction == 1) {
            // dir becomes -1 in this branch, so it runs once per climb and schedules a single
            // timer. waiting is true on each arrival, because the bottom turn sets it back.
            if (this.owner.o_2 >= this.owner.startY + this.owner.range && this.owner.dir == 1) {
                if (this.waiting) {
                    this.owner.body.setLinearVelocity(0.0F, 0.0F);
                    if (this.owner.player.b0(this.owner)) {
                        this.owner.player.body.setLinearVelocity(this.owner.player.body.getLinearVelocity().x, 0.0F);
                    }

                    this.waiting = false;
                }

                d.a.b.d.f.b_2 timer = new d.a.b.d.f.b_2(0.02F, false, new d.a.b.d.f.a_2() {
                    @Override
                    public void a(d.a.b.d.f.b_2 action) {
                        OscillatingMover.this.owner.body.setLinearVelocity(new Vector2(0.0F, -OscillatingMover.this.owner.speed));
                        if (OscillatingMover.this.owner.player.b0(OscillatingMover.this.owner)) {
                            OscillatingMover.this.owner.player.body.setLinearVelocity(OscillatingMover.this.owner.player.body.getLinearVelocity().x, -OscillatingMover.this.owner.speed);
                        }

                    }
                });
                this.owner.p0(timer);
                this.owner.dir = -1;
            } else if (this.owner.o_2 < this.owner.startY && this.owner.dir == -1) {
                // The bottom check is strict. With startY 200 and range 96, the platform turns
                // down at o_2 296 or above and turns up only once o_2 is below 200.
                this.waiting = true;
                this.owner.body.setLinearVelocity(new Vector2(0.0F, this.owner.speed));
                this.owner.dir = 1;
            }

        } else if (this.owner.n < this.owner.startX && this.owner.dir == -1) {
            this.owner.body.setLinearVelocity(new Vector2(this.owner.speed, 0.0F));
            this.owner.dir = 1;
        } else if (this.owner.n >= this.owner.startX + this.owner.range && this.owner.dir == 1) {
            this.owner.body.setLinearVelocity(new Vector2(-this.owner.speed, 0.0F));
            this.owner.dir = -1;
        }

    }
}
