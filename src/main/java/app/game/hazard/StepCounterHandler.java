/*
 * Handler for the modifier that StompTrigger.k0 queues. f() sets trigger.triggered, which stops k0
 * from queueing another one, and a() clears it again. Each a() plays the bounce sound. While b0 is
 * below 2 it only increments b0; otherwise it removes the trigger.
 */
package app.game.hazard;

import app.game.level.GameLevel;
import app.game.GameManager;

public class StepCounterHandler implements d.a.c.d.h.a_2 {
    public final StompTrigger trigger;
    public final GameLevel level;

    public StepCounterHandler(StompTrigger trigger, GameLevel level) {
        this.trigger = trigger;
        this.level = level;
    }

    @Override
    public void a(d.a.h.i.g state, Object param) {
        d.a.c.b_2 action = (d.a.c.b_2) param;
        StompTrigger t = trigger;
        GameLevel l = level;
        // Starting from 0, two calls raise b0 to 1 and then 2. The third call disables c_4 and
        // groundBody, removes the trigger, resets contactCount and calls updateIdleAnim.
        if (t.b0 < 2) {
            t.b0++;
            if (t.b0 != 0) {
                d.a.a.f.a_2 snd = GameManager.instance.bounceSound;
                if (snd != null) snd.f();
            } else {
                d.a.a.f.a_2 snd = GameManager.instance.bounceSound;
                if (snd != null) snd.f();
            }
        } else {
            d.a.a.f.a_2 snd = GameManager.instance.bounceSound;
            if (snd != null) snd.f();
            t.c_4 = false;
            t.groundBody.setActive(false);
            l.removeEntity(t, false);
            PlayerBody p = l.player;
            p.contactCount = 0;
            l.pendingCount--;
            // The clamp keeps extra removals from driving pendingCount below 0.
            if (l.pendingCount < 0) l.pendingCount = 0;
            p.updateIdleAnim();
        }
        trigger.triggered = false;
    }

    @Override
    public void f(d.a.h.i.g state, Object param) {
        d.a.c.b_2 action = (d.a.c.b_2) param;
        trigger.triggered = true;
    }
}
