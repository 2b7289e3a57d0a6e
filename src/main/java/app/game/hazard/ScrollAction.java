/*
 * Completes RespawnAction. It moves the body to targetX and targetY, sets the camera from targetX
 * - 600 and limit, then hands o0 a callback. That callback's a returns control to the player, and
 * its f resets the animation on each call.
 */
package app.game.hazard;

import app.game.GameManager;

import com.badlogic.gdx.physics.box2d.BodyDef;

public class ScrollAction implements d.a.b.d.f.a_2 {

    public final RespawnAction owner;

    public ScrollAction(RespawnAction owner) {
        this.owner = owner;
    }

    @Override
    public void a(d.a.b.d.f.b_2 action) {
        owner.player.body.setTransform(owner.targetX / 32, owner.targetY / 32, 0);
        owner.player.camera.t(owner.targetX - 600, 0, owner.limit, owner.player.camera.r);
        owner.player.syncLineBody();
        // l receives 572 - targetY and 764 - targetY; for example, targetY 300 gives 272 and 464.
        owner.player.o0(new d.a.c.d.l(1.5f, 572 - owner.targetY, 704 - owner.targetY + 60, new d.a.c.d.h.a_2() {

            @Override
            public void a(d.a.h.i.g modifier, Object item) {
                GameManager.instance.gameLevel.controls.blocked = false;

                // x returns to targetX while y is read from o_2 at this moment; then the body
                // becomes dynamic and the layers are re-sorted.
                owner.player.body.setTransform(owner.targetX / 32, owner.player.o_2 / 32, 0);
                owner.player.body.setType(BodyDef.BodyType.DynamicBody);
                owner.level.backLayer.zIndex = 0;
                owner.level.player.zIndex = 3;
                owner.level.sortLayers();
                owner.player.mActionLocked = false;
                owner.player.mInDoor = false;
                owner.player.contactCount = 1;
                owner.player.resetAnimation();
                owner.player.mActionLocked = false;

                GameManager.instance.gameLevel.player.knockback = true;
            }

            @Override
            public void f(d.a.h.i.g modifier, Object item) {
                owner.player.resetAnimation();
            }
        }));
    }
}
