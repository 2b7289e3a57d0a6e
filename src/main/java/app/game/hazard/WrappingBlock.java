/*
 * MovingBlock that, once o_2 drops below -50, jumps back to the top of its BlockFactory column and
 * becomes the factory's lastBlock, so the column keeps recycling.
 */
package app.game.hazard;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class WrappingBlock extends MovingBlock {

    public final BlockFactory owner;

    public WrappingBlock(BlockFactory owner, float posX, float posY, d.a.f.c.j.c_2 blockTexture, d.a.f.e.e_2 vertexManager, int variant, d.a.d.a.a.a_2 world, BodyDef.BodyType type, FixtureDef fixtureDef, d.a.b.c.a_2 camera, int mode, PlayerBody player, float range) {
        super(posX, posY, blockTexture, vertexManager, world, type, fixtureDef, camera, range);
        this.owner = owner;
    }

    @Override
    public void k0(float delta) {
        super.k0(delta);
        if (this.o_2 < -50.0F) {
            // move above the last block, 250 px higher in physics units
            this.body.setTransform(this.body.getPosition().x, this.owner.lastBlock.body.getPosition().y + 7.8125F, 0.0F);
            this.owner.lastBlock = this;
        }

    }
}
