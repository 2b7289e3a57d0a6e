/*
 * The dialog's resumeButton. On event.c() it queues a GameManager.ResetTask for the dialog on the
 * Android UI thread, clears the level's V, calls C(0.0F) on the camera's h, calls f() on the
 * dialog's music when there is any, and restores the pending sound when game.flagV is set. On
 * event.a() it plays the click sound.
 */
package app.game.level;

import app.game.GameManager;

public class PauseButton extends d.a.c.h.c_2 {
    public final PauseDialog dialog;

    public PauseButton(PauseDialog dialog, float x, float y, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager) {
        super(x, y, region, vertexManager);
        this.dialog = dialog;
    }

    @Override
    public boolean q(d.a.e.a.a_2 event, float x, float y) {
        super.q(event, x, y);
        if (event.c()) {
            // runOnUiThread runs the task at once if this is already the UI thread. Otherwise it
            // posts the task, and the task runs after the rest of this branch.
            this.dialog.game.activity.runOnUiThread(new GameManager.ResetTask(this.dialog.game, this.dialog));
            this.dialog.level.V = null;
            this.dialog.camera.h.C(0.0F);
            // music is optional in PauseDialog, so it is null-checked before f().
            if (this.dialog.music != null) {
                this.dialog.music.f();
            }
            this.dialog.game.activity.doNothing();
            if (this.dialog.game.flagV) {
                try {
                    final d.a.a.f.a_2 sound = this.dialog.game.pendingSound;
                    sound.b();
                    // An f of 0 skips the resume(sound.f) call. An exception anywhere in this
                    // block is swallowed, so q still returns true.
                    if (sound.f != 0) {
                        sound.d().resume(sound.f);
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
        } else if (event.a()) {
            if (dialog.game.clickSound != null) {
                dialog.game.clickSound.f();
            }
        }
        super.q(event, x, y);
        return true;
    }
}
