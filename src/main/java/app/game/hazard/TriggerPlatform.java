/*
 * Base for a platform that arms a trap when the player comes down onto it. k0 sets done once the
 * foot test passes while the player is falling and not hurt, then schedules a TrapTimerCallback
 * after 0.02. done stays set until BounceListener.d clears it, so the test cannot fire again in
 * between.
 */
package app.game.hazard;

import app.game.level.GameLevel;
import app.game.level.TrapTimerCallback;

import com.badlogic.gdx.physics.box2d.Body;

public abstract class TriggerPlatform extends d.a.c.h.a_2 {


    public Body body;
    public float threshold;
    public boolean done;

    public TriggerPlatform(float posX, float posY, d.a.f.c.j.c_2 blockTexture, d.a.f.e.e_2 vertexManager) {
        super(posX, posY, blockTexture, vertexManager);
        // threshold stays -99 until something else sets it; BounceListener moves the body to this
        // y.
        this.threshold = -99.0F;
        this.done = false;
        this.C(this.o_2 + this.u / 2.0F);
    }

    @Override
    public void k0(float delta) {
        super.k0(delta);
        // Every TriggerPlatform must be a GameLevel.TrapBlock, or this cast throws
        // ClassCastException.
        GameLevel.TrapBlock self = (GameLevel.TrapBlock) this;
        if (!self.done) {
            PlayerBody player = self.level.player;
            float playerFootY = player.o_2 - player.u / 2.0F;
            if (c.b.a.a.a_2.a(self.u, 2.0F, playerFootY, 5.0F) > self.o_2 &&
                    player.body.getLinearVelocity().y < 0.0f &&
                    !self.level.player.hurt) {
                self.done = true;
                self.p0(new d.a.b.d.f.b_2(0.02f, false,
                        new TrapTimerCallback(self, self)));
            }
        }
    }
}
