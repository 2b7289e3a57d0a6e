// Stand-in for the engine: the readable (gfx.engine) name of a touch event; d.a.e.a.a_2 extends it.
package gfx.engine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    /** Scene x. */
    public final float x;
    private final int action;

    public TouchEvent(int action, float x) {
        this.action = action;
        this.x = x;
    }

    public boolean isActionDown() {
        return action == MotionEvent.ACTION_DOWN;
    }

    public boolean isActionUp() {
        return action == MotionEvent.ACTION_UP;
    }

    public boolean isActionMove() {
        return action == MotionEvent.ACTION_MOVE;
    }
}
