/*
 * Listener for a TriggerPlatform. b plays the trigger sound, and d may launch the target, then
 * puts the platform back at threshold after half a second. d also clears done, which re-arms the
 * landing check in TriggerPlatform.k0, so the platform can fire again.
 */
package app.game.hazard;

import app.game.GameManager;

public class BounceListener implements d.a.c.h.a_2.a_3 {

    public final TriggerPlatform owner;
    public final PlayerBody target;

    public BounceListener(TriggerPlatform owner, PlayerBody target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void b(d.a.c.h.a_2 sprite, int index) {
        d.a.a.f.a_2 sound = GameManager.instance.triggerSound;
        if (sound != null) {
            sound.f();
        }

    }

    @Override
    public void d(d.a.c.h.a_2 sprite) {
        this.owner.b0 = 0;
        // The target must pass b0 against the owner and its n must be within 50 of owner.n. For
        // example 120 against 160 passes (40), and against 175 it does not (55).
        if (this.target.b0(this.owner) && Math.abs(this.target.n - this.owner.n) < 50.0F) {
            GameManager game = GameManager.instance;
            if (game.bounceSound != null) {
                game.bounceSound.f();
            }

            // launch the player upwards
            this.target.body.setLinearVelocity(0.0F, 60.0F);
        }

        this.owner.p0(new d.a.b.d.f.b_2(0.5F, false, new d.a.b.d.f.a_2() {
            @Override
            public void a(d.a.b.d.f.b_2 action) {
                BounceListener.this.owner.body.setTransform(BounceListener.this.owner.body.getPosition().x, BounceListener.this.owner.threshold, 0.0F);
            }
        }));
        this.owner.done = false;
    }

    @Override
    public void a(d.a.c.h.a_2 sprite, int index, int current) {
    }

    @Override
    public void c(d.a.c.h.a_2 sprite, int index, int current) {
    }
}
