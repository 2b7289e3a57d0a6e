/*
 * Base for blocks with a ground-tagged body that start sliding down once they are near the camera.
 * The first time n - camera.o() lies strictly between -600 and 704 while spawning is enabled, k0
 * switches the body to activeType and gives it a constant (0, -6) velocity. activated keeps this
 * from happening twice.
 */
package app.game.hazard;

import app.game.GameManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class MovingBlock extends d.a.c.h.a_2 {

    public d.a.b.c.a_2 camera;
    public Body body;
    public boolean activated;
    public BodyDef.BodyType activeType;

    public MovingBlock(float posX, float posY, d.a.f.c.j.c_2 blockTexture, d.a.f.e.e_2 vertexManager, d.a.d.a.a.a_2 world, BodyDef.BodyType type, FixtureDef fixtureDef, d.a.b.c.a_2 camera, float range) {
        super(posX, posY, blockTexture, vertexManager);
        this.camera = camera;
        this.activeType = type;
        this.activated = false;
        this.d0 = false;
        // b0 starts at 0 here, so any tier a caller wants must be set after construction, as
        // BlockFactory does.
        this.b0 = 0;
        this.body = b.f.b.b_2.s(world, this, type, fixtureDef);
        this.d_5 = true;
        d.a.d.a.a.b_2 connector = new d.a.d.a.a.b_2(this, this.body, true, true);
        world.b.add(connector);
        this.body.setUserData("ground");
    }

    @Override
    public void k0(float delta) {
        super.k0(delta);
        GameManager game = GameManager.instance;
        if (game.gameLevel.spawnEnabled && !this.activated &&
                this.n - this.camera.o() < 704.0F &&
                this.n - this.camera.o() > -600.0F) {
            this.activated = true;
            this.body.setType(this.activeType);
            if (game.gameLevel.godMode) {
                this.b0 = 3;
            }
            this.body.setLinearVelocity(new Vector2(0.0f, -6.0f));
        }

    }
}
