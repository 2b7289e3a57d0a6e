/*
 * Closes the store on a press: when event.c() is true it calls E0 on the scene that opened the
 * store, clears flagU and the game's storeScene, plays the click sound and calls f on the store
 * music. It resumes the running level only when one exists and GameManager is not paused. Every
 * event returns true.
 */
package app.game.level;

import app.game.GameManager;

public class ConfirmButton extends d.a.c.h.c_2 {
    public final StoreScene level;

    public ConfirmButton(
            StoreScene _level, float _x, float _y,
            d.a.f.c.j.c_2 _region, d.a.f.e.e_2 _vbo
    ) {
        super(_x, _y, _region, _vbo);

        this.level = _level;
    }

    @Override
    public boolean q(d.a.e.a.a_2 event, float x, float y) {
        // super.q runs first, on every event, before any close step.
        super.q(event, x, y);

        if (event.c()) {
            level.previousScene.E0();

            level.game.flagU = false;

            if(level.game.clickSound != null) {
                level.game.clickSound.f();

            }

            level.game.storeScene = null;

            if(level.music != null){
                level.music.f();
            }

            if (GameManager.instance.gameLevel != null ) {
                if( !GameManager.instance.paused ){
                    // startTime is written from the store's coins before updateState and
                    // resumeTimer run, so both see that value.
                    GameManager.instance.gameLevel.startTime = level.coins;

                    GameManager.instance.gameLevel.updateState();

                    GameManager.instance.gameLevel.resumeTimer();
                }
            }

            if(level.fromMenu){
                // C(0) on the viewport's h runs only when the store was opened from the menu.
                level.viewport.h.C( 0F );
            }

            if( level.game.flagV ) {
                // Exceptions are swallowed so the close completes. Resume runs only when
                // sound.f is nonzero.
                try {
                    d.a.a.f.a_2 sound = level.game.pendingSound;
                    sound.b();
                    if( sound.f != 0 ){
                        sound.d().resume(
                                sound.f
                        );
                    }
                } catch (Exception e) {
                }
            }

        }

        return true;
    }
}
