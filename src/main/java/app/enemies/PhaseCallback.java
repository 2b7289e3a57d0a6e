/*
 * On a, registers a CooldownListener with a 1.0f argument through p0 on the DelayedSpawnListener's
 * owner, which later clears that owner's activated flag; f does nothing.
 */
package app.enemies;

public class PhaseCallback implements d.a.c.d.h.a_2 {
    public final DelayedSpawnListener owner;

    public PhaseCallback(DelayedSpawnListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(d.a.h.i.g actor, Object result) {
        d.a.c.b_2 entity = (d.a.c.b_2) result;
        owner.owner.p0(new d.a.b.d.f.b_2(1.0f, false, new CooldownListener(this)));
    }

    @Override
    public void f(d.a.h.i.g actor, Object result) {
        d.a.c.b_2 entity = (d.a.c.b_2) result;
    }
}
