/*
 * One-shot trigger worth 250 points. On the first onTick where player.b0(this) is true and the
 * player is not hurt, it calls finish, sets done so it cannot repeat, adds the score and calls
 * playWarp(50) on the player. Unlike BonusTrigger, it plays no sound of its own.
 */
package app.game.level;

import app.level.SpawnerLevel;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class TriggerBlock extends SpawnerLevel {

    public final GameLevel.HitBlock owner;
    public boolean done = false;

    public TriggerBlock(GameLevel.HitBlock owner, float x, float y, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, d.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        super(x, y, region, vertexManager);
        this.owner = owner;
    }

    @Override
    public void onTick() {
        if (!done) {
            if (owner.level.player.b0(this)) {
                if (!owner.level.player.hurt) {
                    finish();
                    done = true;
                    owner.level.addScore(250);
                    owner.level.player.playWarp(50);
                }
            }
        }
    }

}
