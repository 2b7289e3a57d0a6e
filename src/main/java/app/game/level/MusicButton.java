/*
 * A pause-dialog button whose q override forwards each event to the superclass. It plays the
 * shared click sound on event.a() and returns true for every event.
 */
package app.game.level;

import app.game.GameManager;

public class MusicButton extends d.a.c.h.c_2 {
    public final PauseDialog dialog;

    public MusicButton(PauseDialog dialog, float x, float y, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager) {
        super(x, y, region, vertexManager);
        this.dialog = dialog;
    }

    @Override
    public boolean q(d.a.e.a.a_2 event, float x, float y) {
        super.q(event, x, y);
        if (event.a()) {
            if (dialog.game.clickSound != null) {
                GameManager.instance.clickSound.f();
            }
        }
        return true;
    }
}
