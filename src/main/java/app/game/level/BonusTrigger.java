/*
 * A one-shot pickup. On each onTick while done is false, it tests the owning level's player with
 * b0(this). When that is true and the player is not hurt, it calls finish, sets done, calls f() on
 * bonusSound if one is loaded, and adds 350 to the score.
 */
package app.game.level;

import app.level.TimedLevel;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class BonusTrigger extends TimedLevel {

    public final GameLevel.HitBlock owner;
    public boolean done = false;

    public BonusTrigger(GameLevel.HitBlock owner, float x, float y, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, d.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        super(x, y, region, vertexManager);
        this.owner = owner;
    }

    @Override
    public void onTick() {
        if (!done) {
            if (owner.level.player.b0(this)) {
                if (!owner.level.player.hurt) {
                    finish();
                    // Setting done keeps later ticks from scoring again, even while
                    // player.b0(this) stays true.
                    done = true;
                    if (owner.level.app.bonusSound != null) {
                        owner.level.app.bonusSound.f();
                    }
                    owner.level.addScore(350);
                }
            }
        }
    }

}
