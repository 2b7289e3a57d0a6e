/*
 * An N handler that ProximityTrigger.a creates for its target. On the first call where target.b0
 * holds for the player, the player's o_2 exceeds the target's o_2 minus half of u, and the player
 * is not hurt, it adds an l modifier to the target and calls setInDoor.
 */
package app.game.level;

public class TriggerUpdater implements d.a.b.d.c_2 {
    public final ProximityTrigger trigger;
    public boolean fired;

    public TriggerUpdater(ProximityTrigger trigger) {
        this.trigger = trigger;
        this.fired = false;
    }

    @Override
    public void N(float elapsed) {
        if (!fired && this.trigger.target.b0(this.trigger.owner.level.player)
        ) {
            // The comparison is strict. A target with o_2 = 200 and u = 40 needs a player o_2
            // above 180.
            if (this.trigger.owner.level.player.o_2 > this.trigger.target.o_2 - this.trigger.target.u / 2 &&
                    !this.trigger.owner.level.player.hurt) {
                // Set before the modifier and setInDoor calls, so this updater never fires again.
                fired = true;
                this.trigger.target.o0(new d.a.c.d.l(2F, this.trigger.target.o_2, 900F));
                this.trigger.owner.level.player.setInDoor(this.trigger.target,
                        2F, this.trigger.owner.level.restingHeight, 500F,
                        this.trigger.owner.level.viewportWidth, this.trigger.owner.level.viewportHeight);
            }
        }
    }

}
