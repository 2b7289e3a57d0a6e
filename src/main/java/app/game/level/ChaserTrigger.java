/*
 * Contact callback that ties a patrolling enemy to its level. When a fires and the enemy is moving
 * and not frozen, it restarts the enemy's i0 with eight entries and installs a fresh
 * ChaserSpawner, whose d then spawns the chaser.
 */
package app.game.level;

import app.enemies.PatrollingEnemy;

public class ChaserTrigger implements d.a.b.d.f.a_2 {

    public final GameLevel level;
    public final PatrollingEnemy enemy;

    public ChaserTrigger(GameLevel level, PatrollingEnemy enemy) {
        this.level = level;
        this.enemy = enemy;
    }

    @Override
    public void a(d.a.b.d.f.b_2 handler) {
        if (enemy.moving && !enemy.frozen) {
            long[] times = new long[]{0, 0, 0, 0, 100, 100, 100, 100};
            ChaserSpawner listener = new ChaserSpawner(this);
            enemy.i0.b(times, 0, 7, 3);
            enemy.Q0(listener);
        }
    }

}
