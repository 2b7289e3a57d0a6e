package app.enemies;

import app.game.GameManager;

/**
 * Sets a tiny leftward velocity and plays boss6AttackSound. It differs from BossSweepCallback only in
 * the sign of that velocity.
 */
public class BossSweepBackCallback implements d.a.c.d.h.a_2 {
    public final BossAttackHandler owner;

    public BossSweepBackCallback(BossAttackHandler owner) {
        this.owner = owner;
    }

    @Override
    public void a(d.a.h.i.g modifier, Object data) {
        owner.boss.body.setLinearVelocity(-0.001F, 0.0F);
    }

    @Override
    public void f(d.a.h.i.g modifier, Object data) {
        if(GameManager.instance.boss6AttackSound != null) {
            GameManager.instance.boss6AttackSound.f();
        }

    }
}
