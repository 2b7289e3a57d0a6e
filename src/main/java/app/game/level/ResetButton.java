/*
 * Pause button for a GameLevel: a release (event.c()) calls C(-1000) on cameraHolder, calls e on
 * the pending sound when flagV is set, opens a PauseDialog through J0 and then calls d on the
 * level music; a press plays the click sound. super.q runs after either branch, and true is
 * returned.
 */
package app.game.level;

public class ResetButton extends d.a.c.h.c_2 {
    public final GameLevel level;

    public ResetButton(GameLevel level, float _x, float _y, d.a.f.c.j.c_2 _textureRegion, d.a.f.e.e_2 _vbo) {
        super(_x, _y, _textureRegion, _vbo);

        this.level = level;
    }

    @Override
    public boolean q(d.a.e.a.a_2 event, float _x, float _y) {
        if (event.c()) {
            level.cameraHolder.C(-1000);

            if (level.manager.flagV) {
                try {
                    // Any exception here is dropped, so the dialog still opens.
                    level.manager.pendingSound.e();
                } catch (Exception e) {
                }
            }

            level.J0(
                    new PauseDialog(level.camera, level.manager, level.vbo, level, level.engine, level.levelIndex, level.music), false, true, true
            );

            // level.music.d() runs after the dialog is set.
            if( level.music != null ){
                level.music.d();
            }
        } else if (event.a()) {
            if (level.manager.clickSound != null) {
                level.manager.clickSound.f();
            }

        }

        super.q(event, _x, _y);

        return true;
    }
}
