/*
 * Sets the owning BulletEnemy's armed flag when its callback a is invoked.
 */
package app.enemies;

public class ActivationListener implements d.a.b.d.f.a_2 {
    public final BulletEnemy owner;

    public ActivationListener(BulletEnemy owner) {
        this.owner = owner;
    }

    @Override
    public void a(d.a.b.d.f.b_2 timer) {
        owner.armed = true;
    }
}
