/*
 * A timer callback that, when its timer fires, hands the player's body back to physics as a
 * dynamic body, clears the door and action locks, and refreshes the idle animation.
 */
package app.game.hazard;

import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * Runs 0.3 s after the player has gone through a door (setInDoor): the body falls and collides
 * again and the door's locks are released.
 */
public class DoorExitCallback implements d.a.b.d.f.a_2 {
    public final PlayerBody player;

    public DoorExitCallback(PlayerBody player) {
        this.player = player;
    }

    @Override
    public void a(d.a.b.d.f.b_2 timer) {
        player.body.setType(BodyDef.BodyType.DynamicBody);
        player.mInDoor = false;
        player.mActionLocked = false;
        player.updateIdleAnim();
    }
}
