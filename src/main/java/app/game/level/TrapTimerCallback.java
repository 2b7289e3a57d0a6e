package app.game.level;

import app.game.entity.BlockAnimationListener;
import app.game.entity.BlockShakeListener;
import app.game.entity.Player;
import app.game.entity.ShakingBlock;

public class TrapTimerCallback implements d.a.b.d.f.a_2 {
    public final GameLevel.TrapBlock trap;
    public final ShakingBlock block;

    public TrapTimerCallback(GameLevel.TrapBlock trap, ShakingBlock block) {
        this.trap = trap;
        this.block = block;
    }

    /**
     * On each tick, triggered is true only while the player passes both checks; every other path
     * resets it to false.
     */
    @Override
    public void a(d.a.b.d.f.b_2 timer) {
        // Start shaking once the player is close to the block
        if (trap.level.player.b0(block)) {
            final Player player = trap.level.player;
            // Requires player.o_2 beyond block.o_2 plus block.u, and an n gap under 50.
            if (player.o_2 > block.o_2 + block.u && Math.abs(player.n - block.n) < 50.0F) {
                trap.triggered = true;
                // -99 marks startY as unset. The first trigger records the body position's b, and
                // later triggers keep it.
                if (trap.startY == -99.0F) {
                    trap.startY = trap.body.getPosition().b;
                }
                // The i wrapper runs the 0.05F step 5 times, with BlockShakeListener attached.
                trap.o0(new d.a.c.d.i(new d.a.c.d.c_2(0.05F, new BlockShakeListener(trap)), 5));
                trap.P0(new long[]{0L, 50L, 200L}, false, new BlockAnimationListener(trap, trap.level.player));
                return;
            }
        }
        trap.triggered = false;
    }
}
