/*
 * A GateLevel subclass whose onTick finishes the gate once, when the handler's player touches it,
 * is unhurt and stands within the window below. It then sets the player's state from powerState,
 * lands the player on the platform and adds 100 to the score.
 */
package app.game.level;

import app.level.GateLevel;

public class EndPlatformTrigger extends GateLevel {

    public final GameLevel.ContactHandler handler;
    public boolean triggered = false;

    public EndPlatformTrigger(GameLevel.ContactHandler handler, float x, float y, d.a.f.c.j.c_2 textureRegion, d.a.f.e.e_2 vertexManager) {
        super(x, y, textureRegion, vertexManager);
        this.handler = handler;
    }

    @Override
    public void onTick() {
        // With n = 400 and t = 60 the gate spans 370 to 430, and the 10 margin lets the player's n
        // be strictly between 360 and 440. The player's o_2 must also be at least this gate's o_2.
        if (!triggered && handler.level.player.b0(this) &&
                !handler.level.player.hurt && handler.level.player.o_2 >= o_2 &&
                handler.level.player.n + 10 > n - t / 2 &&
                handler.level.player.n - 10 < n + t / 2) {
            // triggered is set right after finish(), so later ticks fail the first test and skip
            // the rest.
            this.finish();
            triggered = true;
            // Power level 0 gets setState(1) and a positive level gets 2. A negative level
            // gets neither, but still lands and scores.
            if (handler.level.player.powerState == 0) {
                handler.level.player.setState(1);
            } else if (handler.level.player.powerState > 0) {
                handler.level.player.setState(2);
            }
            handler.level.player.landOnPlatform();
            handler.level.addScore(100);
        }
    }
}
