package app.game.level;

public class ContactResetCallback implements d.a.b.d.f.a_2 {
    public final GameLevel.ContactHandler handler;

    public ContactResetCallback(GameLevel.ContactHandler handler) {
        this.handler = handler;
    }

    @Override
    public void a(d.a.b.d.f.b_2 timer) {
        // When the timer fires, this clears handler.multiCoin, so the block's next hit pays its last coin.
        handler.multiCoin = false;
    }
}
