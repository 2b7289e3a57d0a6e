/*
 * A listener whose a() callback gives target a new TriggerUpdater through p0, so each call adds
 * another updater with its own fired flag. f() does nothing.
 */
package app.game.level;

public class ProximityTrigger implements d.a.c.d.h.a_2 {

    public final GameLevel.ContactHandler owner;
    public final d.a.c.h.d_2 target;

    public ProximityTrigger(GameLevel.ContactHandler owner, d.a.c.h.d_2 target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void a(d.a.h.i.g g, Object o) {
        // The updater reads owner and target back through this instance.
        target.p0(new TriggerUpdater(this));
    }

    @Override
    public void f(d.a.h.i.g g, Object o) {
    }
}
