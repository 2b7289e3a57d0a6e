/*
 * Timed enemy that fires projectiles. On each onTimerFired with shotCount above 1, it calls P0
 * with five 150-unit entries and a new FlyingSpawner, whose d creates the FlyingEnemy. isActive is
 * the contact flag its projectiles share, written by FlyingEnemy.
 */
package app.game.level;

import app.game.hazard.PlayerBody;
import app.enemies.TimedSpawner;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class ShooterEnemy extends TimedSpawner {

    public final GameLevel level;
    public boolean isActive = false;
    /**
     * Fires only above 1; set by the level that places the shooter.
     */
    public int shotCount;

    public ShooterEnemy(GameLevel level, float x, float y, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, int hits, d.a.d.a.a.a_2 world, BodyDef.BodyType bodyType, FixtureDef fixtureDef, d.a.b.c.a_2 camera, int step, PlayerBody player, GameLevel level1) {
        super(x, y, region, vertexManager, hits, world, bodyType, fixtureDef, camera);
        this.level = level;
    }

    @Override
    public void onTimerFired() {
        if (shotCount <= 1) {
            return;
        }
        long[] times = new long[] { 150, 150, 150, 150, 150 };
        P0(times, false, new FlyingSpawner(this));
    }

    @Override
    public void onUpdate() {

    }

}
