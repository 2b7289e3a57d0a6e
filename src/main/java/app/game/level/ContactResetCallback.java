package app.game.level;

public class ContactResetCallback implements d.a.b.d.f.a_2 {
    public final GameLevel.ContactHandler handler;

    public ContactResetCallback(GameLevel.ContactHandler handler) {
        this.handler = handler;
    }

    @Override
    public void a(d.a.b.d.f.b_2 timer) {
        // When the timer fires, this clears handler.locked so the handler unlocks again.
        handler.locked = false;
    }
}
