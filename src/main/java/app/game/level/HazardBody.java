package app.game.level;

import app.game.hazard.BulletActor;

import com.badlogic.gdx.physics.box2d.FixtureDef;

public class HazardBody extends BulletActor {
    public final GameLevel owner;

    public HazardBody(GameLevel level, float x, float y, d.a.f.c.j.c_2 textureRegion, d.a.f.e.e_2 vertexManager,
                      d.a.d.a.a.a_2 physics, FixtureDef fixtureDef) {
        super(x, y, textureRegion, vertexManager, physics, fixtureDef);
        this.owner = level;
    }

    @Override
    public void onLanded() {
        // Only a launched, active body can fire. It fires when the velocity's x has lost the sign
        // of speed, or when n is more than 650 from world.o(). Both checks can call fire() in one
        // pass.
        if (active && body.isActive()) {
            // velocity no longer points in the launch direction
            if ((speed < 0 && body.getLinearVelocity().x >= 0) ||
                    (speed > 0 && body.getLinearVelocity().x <= 0)) {
                fire();
            }
            // too far away from the camera
            if (n > owner.world.o() + 650f
                    || n < owner.world.o() - 650f
            ) {
                fire();
            }
        }
    }
}
