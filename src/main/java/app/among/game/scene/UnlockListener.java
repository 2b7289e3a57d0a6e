/*
 * Timed callback whose only effect is setting the scene's resultSaved flag, which gates the Next,
 * Replay and Retry buttons.
 */
package app.among.game.scene;

public class UnlockListener implements d.a.b.d.f.a_2 {

    public final LevelCompleteScene panel;

    public UnlockListener(final LevelCompleteScene scene) {
        this.panel = scene;
    }

    @Override
    public void a(final d.a.b.d.f.b_2 pTimedAction) {
        panel.resultSaved = true;
    }
}
