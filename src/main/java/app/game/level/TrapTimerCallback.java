package app.game.level;

import app.game.hazard.BounceListener;
import app.game.hazard.BodyDropHandler;
import app.game.hazard.PlayerBody;
import app.game.hazard.TriggerPlatform;

public class TrapTimerCallback implements d.a.b.d.f.a_2 {
    public final GameLevel.TrapBlock trap;
    public final TriggerPlatform block;

    public TrapTimerCallback(GameLevel.TrapBlock trap, TriggerPlatform block) {
        this.trap = trap;
        this.block = block;
    }

    /**
     * On each tick, done is true only while the player passes both checks; every other path
     * resets it to false.
     */
    @Override
    public void a(d.a.b.d.f.b_2 timer) {
        // Start shaking once the player is close to the block
        if (trap.level.player.b0(block)) {
            final PlayerBody player = trap.level.player;
            // Requires player.o_2 beyond block.o_2 plus block.u, and an n gap under 50.
            if (player.o_2 > block.o_2 + block.u && Math.abs(player.n - block.n) < 50.0F) {
                trap.done = true;
                // -99 marks threshold as unset. The first trigger records the body position's y, and
                // later triggers keep it.
                if (trap.threshold == -99.0F) {
                    trap.threshold = trap.body.getPosition().y;
                }
                // The i wrapper runs the 0.05F step 5 times, with BodyDropHandler attached.
                trap.o0(new d.a.c.d.i(new d.a.c.d.c_2(0.05F, new BodyDropHandler(trap)), 5));
                trap.P0(new long[]{0L, 50L, 200L}, false, new BounceListener(trap, trap.level.player));
                return;
            }
        }
        trap.done = false;
    }
}
