/*
 * A pause-dialog button that opens a StoreScene as a child of the dialog. This happens only on an
 * event.c() that follows an event.a() on this button; event.a() plays the click sound and sets
 * armed.
 */
package app.game.level;

import app.game.GameManager;

public class NextLevelButton extends d.a.c.h.c_2 {
    public final PauseDialog handler;
    public boolean armed;

    public NextLevelButton(PauseDialog handler, float x, float y, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager) {
        super(x, y, region, vertexManager);
        this.handler = handler;
        armed = false;
    }

    @Override
    public boolean q(d.a.e.a.a_2 event, float x, float y) {
        super.q(event, x, y);
        if(event.a()) {
            if(handler.game.clickSound != null) {
                GameManager.instance.clickSound.f();
            }
            // The method returns right after this, so an event with a() true never reaches the c()
            // branch below.
            armed = true;
            return true;
        }
        // Nothing in this class clears armed, so after the first event.a() every later event.c()
        // opens a new StoreScene.
        if(event.c() && armed) {
            // The page argument is (levelIndex - 1) / 20, so level 45 gives 44 / 20 = 2.
            handler.J0(
                new StoreScene(handler.camera, handler.game,
                        handler.vertexManager, handler, false,
                        (handler.levelIndex - 1) / 20,
                        null, false
                ), false, true, true
            );
        }
        return true;
    }
}
