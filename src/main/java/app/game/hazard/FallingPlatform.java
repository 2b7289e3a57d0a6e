/*
 * Base for platforms that start moving once they come near the camera and then shuttle back and
 * forth. The constructor creates a ground-tagged body and stores the start position and a range in
 * pixels. k0 activates once inside the camera window, picks a random speed and attaches an
 * OscillatingMover, which reads direction, dir, speed, startX, startY and range from this object
 * to turn around. onTriggered is called on every update.
 */
package app.game.hazard;

import app.game.GameManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

public abstract class FallingPlatform extends d.a.c.h.a_2 {

    public boolean triggered;
    public d.a.b.c.a_2 camera;
    public int direction;
    public BodyDef.BodyType targetType;
    public float speed;
    public Body body;
    public PlayerBody player;
    public int dir;
    public float range;
    public float startX;
    public float startY;

    public FallingPlatform(float posX, float posY, d.a.f.c.j.c_2 blockTexture, d.a.f.e.e_2 vertexManager, d.a.d.a.a.a_2 world, BodyDef.BodyType type, FixtureDef fixtureDef, d.a.b.c.a_2 camera, int direction, PlayerBody player, float range, int cycle) {
        super(posX, posY, blockTexture, vertexManager);
        this.direction = direction;
        this.camera = camera;
        this.targetType = type;
        // Cycle 0 or below leaves b0 unset and god mode gives 3. Otherwise a multiple of 10 gives
        // 4 and other cycles give cycle / 20, so 45 gives 2 and 101 gives 5.
        if (cycle > 0) {
            if (!GameManager.instance.gameLevel.godMode) {
                if (cycle % 10 == 0) {
                    this.b0 = 4;
                } else {
                    this.b0 = cycle / 20;
                }
            } else {
                this.b0 = 3;
            }
        }

        this.triggered = false;
        // dir 1 means heading toward startY + range or startX + range, which matches the first
        // velocity set in k0.
        this.dir = 1;
        this.d0 = false;
        this.startX = posX;
        this.startY = posY;
        this.body = b.f.b.b_2.s(world, this, type, fixtureDef);
        this.d_5 = true;
        d.a.d.a.a.b_2 connector = new d.a.d.a.a.b_2(this, this.body, true, true);
        world.b.add(connector);
        this.body.setUserData("ground");
        this.player = player;
        // range arrives in 32 px blocks, so 3 becomes 96.
        this.range = range * 32.0F;
    }

    public abstract void onTriggered();

    @Override
    public void k0(float delta) {
        super.k0(delta);
        GameManager game = GameManager.instance;
        // Activates once, when n - camera.o() is strictly between -600 and 704. Until then the body
        // keeps the type it was built with.
        if (game.gameLevel.spawnEnabled && !this.triggered && this.n - this.camera.o() < 704.0F && this.n - this.camera.o() > -600.0F) {
            this.triggered = true;
            this.body.setType(this.targetType);
            if (game.gameLevel.godMode) {
                this.b0 = 3;
            }

            // Speed is uniform in [6, 8) because nextFloat returns a value in [0, 1).
            this.speed = new Random().nextFloat() * 2.0F + 6.0F;
            // A direction other than 0 or 1 sets no velocity here, but the mover is still
            // attached.
            if (this.direction == 1) {
                this.body.setLinearVelocity(new Vector2(0.0F, this.speed));
            } else if (this.direction == 0) {
                this.body.setLinearVelocity(new Vector2(this.speed, 0.0F));
            }

            OscillatingMover mover = new OscillatingMover(this);
            this.p0(mover);
        }

        this.onTriggered();
    }
}
