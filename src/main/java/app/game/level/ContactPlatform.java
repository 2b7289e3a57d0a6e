/*
 * A physics entity that the handler's level checks on each updateState call. It pays out on the
 * first b0 contact with a player who is not hurt, and the collected flag keeps the payout to one
 * time.
 */
package app.game.level;

import app.level.PhysicsEntity;

import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Physics entity that pays out once: on contact it deactivates, calls setState(1) and adds 100
 * points.
 */
public class ContactPlatform extends PhysicsEntity {

    public final GameLevel.ContactHandler handler;
    public boolean collected = false;

    public ContactPlatform(GameLevel.ContactHandler handler, float x, float y, d.a.f.c.j.b_2 textureRegion, d.a.f.e.e_2 vertexManager, d.a.d.a.a.a_2 physics, FixtureDef fixtureDef) {
        super(x, y, textureRegion, vertexManager, physics, fixtureDef);
        this.handler = handler;
    }

    @Override
    public void updateState() {
        // collected is checked first, so later contacts do nothing. A hurt player's contact is
        // ignored without using up the payout, so a later contact while unhurt still collects.
        if (!this.collected && handler.level.player.b0(this) && !handler.level.player.hurt) {
            this.deactivate();
            collected = true;
            handler.level.player.setState(1);
            handler.level.addScore(100);
        }
    }
}
