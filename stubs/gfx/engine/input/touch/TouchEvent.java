// Stand-in for the engine: the readable (gfx.engine) name of a touch event; d.a.e.a.a_2 extends it.
package gfx.engine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    /** Scene x. */
    public final float x;
    /** Scene y (up). */
    public final float y;
    private final int action;

    public TouchEvent(int action, float x, float y) {
        this.action = action;
        this.x = x;
        this.y = y;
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
