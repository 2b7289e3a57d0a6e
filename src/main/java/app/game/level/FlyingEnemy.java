/*
 * Projectile that a ShooterEnemy fires through FlyingSpawner. Each update it checks contact with
 * the player and stores the result in the shooter's isActive flag, not in itself, so all
 * projectiles of one shooter share one contact state. It then calls its own onDamage when b0 is
 * true for an active level enemy.
 */
package app.game.level;

import app.enemies.FallingSpike;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class FlyingEnemy extends FallingSpike {

    public final FlyingSpawner spawner;

    public FlyingEnemy(FlyingSpawner spawner, float x, float y, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, int hits, d.a.d.a.a.a_2 world, BodyDef.BodyType bodyType, FixtureDef fixtureDef, d.a.b.c.a_2 camera) {
        super(x, y, region, vertexManager, hits, world, bodyType, fixtureDef, camera);
        this.spawner = spawner;
    }

    @Override
    public void onUpdate() {
        switch (GameLevel.checkContact(spawner.shooter.level, spawner.shooter.level.player, this, spawner.shooter.isActive, true)) {
            case TRIGGERED:
            case OVERLAP:
                spawner.shooter.isActive = true;
                break;
            case ENDED: {
                spawner.shooter.isActive = false;
                break;
            }
        }

        for (int i = 0; i < spawner.shooter.level.enemies.size(); i++) {
            if (!frozen && spawner.shooter.level.enemies.get(i).body.isActive()) {
                if (b0(spawner.shooter.level.enemies.get(i))) {
                    // pendingHits is set to -1 before onDamage. Unlike ChasingEnemy, this hit adds
                    // no score.
                    pendingHits = -1;
                    onDamage();
                    spawner.shooter.level.enemies.get(i).onUpdate();
                }
            }
        }
    }
}
