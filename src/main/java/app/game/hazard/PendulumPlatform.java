/*
 * Base for a swinging platform hung from a fixed pivot. The constructor sets the b0 tier and
 * creates the platform body. It passes a small pivot object and a hinge sprite to Y, builds a
 * static body for the pivot and joins the two with a revolute joint limited to 30 degrees each
 * way. k0 casts this object to GameLevel.PendulumHazard and calls Z when that hazard's player
 * passes b0.
 */
package app.game.hazard;

import app.game.GameManager;
import app.game.level.GameLevel;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

public abstract class PendulumPlatform extends d.a.c.h.a_2 {

    public Body body;
    public float length;

    public PendulumPlatform(float posX, float posY, d.a.f.c.j.c_2 blockTexture, d.a.f.e.e_2 vertexManager, d.a.d.a.a.a_2 world, BodyDef.BodyType type, FixtureDef fixtureDef, float range, int cycle) {
        super(posX, posY, blockTexture, vertexManager);
        this.length = 130.0F;
        this.v0(1.4F);
        this.d0 = false;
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

        this.body = b.f.b.b_2.s(world, this, type, fixtureDef);
        d.a.d.a.a.b_2 connector = new d.a.d.a.a.b_2(this, this.body, true, true);
        world.b.add(connector);
        // The pivot, placed at (t / 2, u / 2) with size 5 by 5, must exist before anchorBody,
        // because that static body is created from it.
        d.a.c.a_2 pivot = new d.a.c.e.b_2(this.t / 2.0F, this.u / 2.0F, 5.0F, 5.0F, ((d.a.c.h.g.d_2) this.Y).X());
        pivot.c_4 = false;
        this.Y(pivot);
        d.a.c.a_2 hinge = new d.a.c.h.d_2(this.t / 2.0F, this.u / 2.0F, GameManager.instance.hingeTexture, vertexManager);
        this.Y(hinge);
        hinge.v0(0.61F);
        hinge.w0(0.9F);
        FixtureDef fd = new FixtureDef();
        fd.density = 0.0F;
        fd.restitution = 0.0F;
        fd.friction = 0.0F;
        fd.isSensor = false;
        Body anchorBody = b.f.b.b_2.s(world, pivot, BodyDef.BodyType.StaticBody, fd);
        this.d_5 = true;
        this.body.setUserData("ground");
        // swing around the pivot, limited to +/-30 degrees
        RevoluteJointDef jd = new RevoluteJointDef();
        // The joint is anchored at anchorBody's world center, so the platform swings about the
        // pivot; 30 degrees is about 0.524 radians.
        jd.initialize(anchorBody, this.body, anchorBody.getWorldCenter());
        jd.enableLimit = true;
        jd.lowerAngle = (float) Math.toRadians(-30.0);
        jd.upperAngle = (float) Math.toRadians(30.0);
        world.d.createJoint(jd);
        // With length 130, this shifts n left by 65.
        this.M(this.n - this.length / 2.0F);
        this.body.setType(type);
        // This applies even when cycle is 0 or below, where the tier block above leaves b0 alone.
        if (GameManager.instance.gameLevel.godMode) {
            this.b0 = 3;
        }

    }

    @Override
    public void k0(float delta) {
        super.k0(delta);
        // Every PendulumPlatform must be a GameLevel.PendulumHazard, or this cast throws
        // ClassCastException.
        GameLevel.PendulumHazard self = (GameLevel.PendulumHazard) this;
        if (self.outer.player.b0(self)) {
            self.Z();
        }
    }
}
