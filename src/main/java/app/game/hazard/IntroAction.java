/*
 * Freezes the LevelCompleteHandler's player and passes SaveStateAction to p0, which stores the
 * level result and preferences when its a runs.
 */
package app.game.hazard;

public class IntroAction implements d.a.c.d.h.a_2 {

    public final LevelCompleteHandler owner;

    public IntroAction(LevelCompleteHandler owner) {
        this.owner = owner;
    }

    @Override
    public void a(d.a.h.i.g action, Object entity) {
        owner.player.o0(new d.a.c.d.a_2(1.5f, 1, 0));
        owner.player.active = false;
        owner.player.resetAnimation();
        owner.player.p0(new d.a.b.d.f.b_2(1.5f, false, new SaveStateAction(this)));
    }

    @Override
    public void f(d.a.h.i.g action, Object entity) {

    }
}
