package app.among.game.scene;

public class UnlockListener implements d.a.b.d.f.a_2 {

    public final LevelCompleteScene game;

    public UnlockListener(final LevelCompleteScene scene) {
        this.game = scene;
    }

    @Override
    public void a(final d.a.b.d.f.b_2 pTimedAction) {
        game.resultSaved = true;
    }
}
