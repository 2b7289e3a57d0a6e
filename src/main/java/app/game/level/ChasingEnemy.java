/*
 * Enemy spawned by ChaserSpawner. On each update it tracks its contact state with the player, then
 * checks itself against every other level enemy. It reaches the level, the player and the score
 * only through spawner.trigger.level.
 */
package app.game.level;

import app.enemies.BulletEnemy;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class ChasingEnemy extends BulletEnemy {

    public final ChaserSpawner spawner;
    public boolean triggered = false;

    public ChasingEnemy(ChaserSpawner spawner, float x, float y, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, int hits, d.a.d.a.a.a_2 world, BodyDef.BodyType bodyType, FixtureDef fixtureDef, d.a.b.c.a_2 camera) {
        super(x, y, region, vertexManager, hits, world, bodyType, fixtureDef, camera);
        this.spawner = spawner;
    }

    @Override
    public void onUpdate() {
        // triggered is passed into checkContact and rewritten from the result: TRIGGERED or
        // OVERLAP set it, ENDED clears it, and any other result leaves it unchanged for the next
        // call.
        switch (GameLevel.checkContact(spawner.trigger.level, spawner.trigger.level.player, this, triggered, false)) {
            case TRIGGERED:
            case OVERLAP:
                triggered = true;
                break;
            case ENDED: {
                triggered = false;
                break;
            }
        }
        // For each level enemy with an active body, while this chaser is not frozen, a true b0
        // result adds 100 points. It then calls this chaser's onDamage and runs that enemy's
        // onUpdate.
        for (int i = 0; i < spawner.trigger.level.enemies.size(); i++) {
            if (!frozen && spawner.trigger.level.enemies.get(i).body.isActive()) {
                if (b0(spawner.trigger.level.enemies.get(i))) {
                    spawner.trigger.level.addScore(100);
                    onDamage();
                    spawner.trigger.level.enemies.get(i).onUpdate();
                }
            }
        }
    }
}
