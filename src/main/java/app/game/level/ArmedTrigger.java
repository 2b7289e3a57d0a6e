/*
 * Holds one GameLevel.ArmedHandler and acts at most once, on the first N call where target.b0 is
 * true for the level's player, the player's o_2 clears the target's o_2 less half its u, and the
 * player is not hurt. It then adds an l modifier to the target and calls setInDoor on the player
 * with values from the level.
 */
package app.game.level;

public class ArmedTrigger implements d.a.b.d.c_2 {
    public final GameLevel.ArmedHandler trigger;
    public boolean fired;

    public ArmedTrigger(GameLevel.ArmedHandler trigger) {
        this.trigger = trigger;
        this.fired = false;
    }

    @Override
    public void N(float elapsed) {
        // fired is tested first, so once it is set the b0 check is skipped on every later call.
        if (!fired && this.trigger.target.b0(this.trigger.parent.level.player)) {
            // The bound is strict: with target o_2 = 300 and u = 100, the player's o_2 must be
            // above 250, and exactly 250 fails.
            if (this.trigger.parent.level.player.o_2 > this.trigger.target.o_2 - this.trigger.target.u / 2 &&
                    !this.trigger.parent.level.player.hurt) {
                fired = true;
                this.trigger.target.o0(new d.a.c.d.l(2f, this.trigger.target.o_2,
                        900f));
                // Along with the constants 2 and 500, this passes the level's restingHeight and
                // viewport size.
                this.trigger.parent.level.player.setInDoor(this.trigger.target,
                        2F, this.trigger.parent.level.restingHeight, 500F,
                        this.trigger.parent.level.viewportWidth, this.trigger.parent.level.viewportHeight);
            }
        }
    }
}
