/*
 * Physics sprite with one static "ground" body. Its k0 casts itself to GameLevel.StompBlock and,
 * when the player qualifies, queues a StepCounterHandler through o0.
 */
package app.game.hazard;

import app.game.level.GameLevel;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class StompTrigger extends PhysicsEntity {

	public Body groundBody;
	public boolean triggered;

	public StompTrigger(float x, float y, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, d.a.d.a.a.a_2 world, FixtureDef fd) {
		super(x, y, region, vertexManager);
		d_5 = true;
		this.groundBody = b.f.b.b_2.s(world, this, BodyDef.BodyType.StaticBody, fd);
		this.groundBody.setUserData("ground");
	}

	@Override
	public void k0(float f) {
		super.k0(f);
		GameLevel.StompBlock block = (GameLevel.StompBlock) this;
		if (block.level.player.b0(block)) {
			PlayerBody player = block.level.player;
			// The player must not be hurt and must have o_2 above the block's o_2 + u. Its n must
			// be within half its own t plus 2 of the block's; t 64 allows a gap under 34.
			// triggered and c_4 prevent repeats.
			if (!player.hurt && player.o_2 > block.o_2 + block.u && Math.abs(player.n - block.n) < (block.level.player.t / 2.0f) + 2.0f && !block.triggered && block.c_4) {
				block.o0(new d.a.c.d.c_2(0.3f, new StepCounterHandler(block, block.level)));
			}
		}
	}
}
