/*
 * An abstract enemy whose subclasses supply onTimerFired. onActivate sets the body's user data to
 * "ground", activates the body, and registers two handlers, one built with 1f and false and one
 * with 4f and true; both call onTimerFired. It cannot be launched, its activationRange is 800, and
 * the constructor passes o_2 - 4 to C. On damage it plays soundC1 only when pendingHits is
 * nonzero, takes one hit, and respawns once hitsRemaining is zero or less.
 */
package app.enemies;

import app.game.GameManager;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

public abstract class TimedSpawner extends Enemy {

    public TimedSpawner(float posX, float posY, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, int hits, d.a.d.a.a.a_2 world, BodyDef.BodyType bodyType, FixtureDef fix, d.a.b.c.a_2 camera) {
        super(posX, posY, region, vertexManager, hits, world, bodyType, fix, camera);
        new Random();
        launchable = false;
        activationRange = 800;
        C(this.o_2 - 4f);
    }

    @Override
    public void onDamage() {
        super.onDamage();
        if (pendingHits != 0) {
            d.a.a.f.a_2 sound = GameManager.instance.soundC1;
            if (sound != null) {
                sound.f();
            }
        }

        takeHit(1);
        if (hitsRemaining <= 0) {
            respawn();
        }
    }

    @Override
    public void createBody(d.a.d.a.a.a_2 world, FixtureDef fix) {
        float halfWidth = t * 1f / 2f / 32f;
        float halfHeight = u * 1f / 2f / 32f;

        // The top edge is at 0.8 of halfHeight and the bottom at 0.88 * 1.08 = 0.9504 of
        // halfHeight below the center; with u = 64, halfHeight is 1.
        body = b.f.b.b_2.E(world, this, new Vector2[]{
                new Vector2(halfWidth, -halfHeight * 4.4f / 5f * 5.4f/5f), new Vector2(halfWidth, halfHeight * 4f / 5f),
                new Vector2(-halfWidth, halfHeight * 4f / 5f), new Vector2(-halfWidth, -halfHeight * 4.4f / 5f * 5.4f/5f),
        }, BodyDef.BodyType.StaticBody, fix);
    }

    @Override
    public void onActivate() {
        body.setUserData("ground");
        body.setActive(true);
        p0(new d.a.b.d.f.b_2(1f, false, new TimerListenerOne(this)));
        p0(new d.a.b.d.f.b_2(4f, true, new TimerListenerTwo(this)));
    }

    /**
     * Called by both TimerListenerOne and TimerListenerTwo, so it runs from the handler made with
     * 1f and from the one made with 4f.
     */
    public abstract void onTimerFired();
}
