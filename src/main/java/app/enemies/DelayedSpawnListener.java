/*
 * A listener whose a callback queues on its ArcEnemy owner a 3.5f modifier that runs from the
 * owner's current o_2 to baseY and ends with a PhaseCallback; f does nothing.
 */
package app.enemies;

public class DelayedSpawnListener implements d.a.c.d.h.a_2 {

    public final ArcEnemy owner;

    public DelayedSpawnListener(ArcEnemy owner) {
        this.owner = owner;
    }

    @Override
    public void a(d.a.h.i.g modifier, d.a.c.b_2 entity) {
        ArcEnemy enemy = owner;
        enemy.o0(new d.a.c.d.l(3.5f, enemy.o_2, enemy.baseY, new PhaseCallback(this)));
    }

    @Override
    public void f(d.a.h.i.g modifier, d.a.c.b_2 entity) {
    }
}
