/*
 * Hides a TimedLevel and flags it removed when its ten-second timer fires; unlike finish,
 * modifiers and handlers are not cleared.
 */
package app.level;

import engine.core.runtime.handler.timer.StateListener;
import engine.core.runtime.handler.timer.TimedAction;

public class TimerListener implements StateListener {

    public final TimedLevel level;

    public TimerListener(TimedLevel level) {
        this.level = level;
    }

    @Override
    public void onElapsed(TimedAction context) {
        level.visible = false;
        level.removed = true;
    }
}
