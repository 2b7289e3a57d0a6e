/*
 * Builds a column of five WrappingBlocks that share one x and sit 250 px apart, and records the
 * topmost as lastBlock. Each WrappingBlock reads and replaces lastBlock when it falls below -50,
 * so the column keeps cycling.
 */
package app.game.hazard;

import app.game.GameManager;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class BlockFactory {

    public MovingBlock lastBlock;

    public MovingBlock[] createBlocks(d.a.d.b.d_2 placement, d.a.f.c.j.c_2 blockTexture, d.a.f.e.e_2 vertexManager, d.a.d.a.a.a_2 world, FixtureDef fixtureDef, d.a.b.c.a_2 camera, PlayerBody player, int cycle) {
        MovingBlock[] blocks = new MovingBlock[5];

        for (int i = 0; i < 5; ++i) {
            // placement.c / 2 uses integer division, so c = 33 gives 16.
            float cx = placement.a + placement.c / 2;
            // i from 0 to 4 gives y 50, 300, 550, 800 and 1050.
            float cy = 50 + i * 250;
            WrappingBlock block = new WrappingBlock(this, cx, cy, blockTexture, vertexManager, 1, world, BodyDef.BodyType.KinematicBody, fixtureDef, camera, 1, player, 1.0F);
            blocks[i] = block;
            // Set after construction because the MovingBlock constructor sets b0 to 0. Cycle 30
            // gives 4, cycle 45 gives 2, and god mode gives 3.
            if (cycle > 0) {
                if (!GameManager.instance.gameLevel.godMode) {
                    if (cycle % 10 == 0) {
                        block.b0 = 4;
                    } else {
                        block.b0 = cycle / 20;
                    }
                } else {
                    block.b0 = 3;
                }
            }
        }

        // blocks[4] is the highest block, at y 1050, so the first block that wraps lands 250 px
        // above it.
        this.lastBlock = blocks[4];
        return blocks;
    }
}
