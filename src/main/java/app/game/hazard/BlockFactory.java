package app.game.hazard;

import app.game.GameManager;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class BlockFactory {

    public MovingBlock lastBlock;

    public MovingBlock[] createBlocks(d.a.d.b.d_2 placement, d.a.f.c.j.c_2 blockTexture, d.a.f.e.e_2 blockAnimation, d.a.d.a.a.a_2 physicsGraph, FixtureDef standardTriangle, d.a.b.c.a_2 path, PlayerBody player, int cycle) {
        // Five blocks, 250 px apart, at y 50, 300, 550, 800 and 1050.
        MovingBlock[] bl = new MovingBlock[5];

        for (int i = 0; i < 5; ++i) {
            // placement.c / 2 uses integer division before the float cast, so c = 33 gives 16.
            float cx = (float) (placement.a + placement.c / 2);
            float cy = (float) (50 + i * 250);
            BodyDef.BodyType type = BodyDef.BodyType.KinematicBody;
            WrappingBlock block = new WrappingBlock(this, cx, cy, blockTexture, blockAnimation, 1, physicsGraph, type, standardTriangle, path, 1, player, 1.0F);
            bl[i] = block;
            // Same b0 rule as in FallingPlatform.
            if (cycle > 0) {
                if (!GameManager.instance.inputHandler.godMode) {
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

        // bl[4] is the highest block, at y 1050, so the first block that wraps lands 250 px above
        // it.
        this.lastBlock = bl[4];
        return bl;
    }
}
