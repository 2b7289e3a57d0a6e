/*
 * Contact callback for a HitBlock that runs f() on the app's contactSound whenever a is called, if
 * that sound is loaded.
 */
package app.game.level;

public class HazardContactListener implements d.a.b.d.f.a_2 {

    public final GameLevel.HitBlock owner;

    public HazardContactListener(GameLevel.HitBlock owner) {
        this.owner = owner;
    }

    @Override
    public void a(d.a.b.d.f.b_2 handler) {
        if (owner.level.app.contactSound != null) {
            owner.level.app.contactSound.f();
        }
    }
}
