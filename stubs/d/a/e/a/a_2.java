// Stand-in for the engine: a touch event in scene coordinates (AndEngine-style TouchEvent). The action
// codes are MotionEvent's: 0 down, 1 up, 2 move, 3 cancel, 4 outside.
package d.a.e.a;

public class a_2 extends gfx.engine.input.touch.TouchEvent {
    /** x (the same value as x). */
    public final float b;
    /** y. */
    public final float c;
    /** The action code. */
    public final int d;

    /**
     * No MotionEvent is kept, unlike AndEngine's TouchEvent, whose getMotionEvent returns one.
     */
    public a_2(int action, float x, float y) {
        super(action, x);
        this.b = x;
        this.c = y;
        this.d = action;
    }

    /** Down. */
    public boolean a() {
        return isActionDown();
    }

    /** Move. */
    public boolean b() {
        return isActionMove();
    }

    /** Up. */
    public boolean c() {
        return isActionUp();
    }
}
