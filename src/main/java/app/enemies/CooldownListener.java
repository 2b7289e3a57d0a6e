/*
 * Clears activated on the object reached through owner.owner.owner whenever its callback a is
 * invoked.
 */
package app.enemies;

public class CooldownListener implements d.a.b.d.f.a_2 {
    public final PhaseCallback owner;

    public CooldownListener(PhaseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a(d.a.b.d.f.b_2 timer) {
        owner.owner.owner.activated = false;
    }
}
