// Stand-in for the engine: a button sprite (AndEngine-style ButtonSprite): tile 0 normal, tile 1 while
// pressed (when the region has it).
package d.a.c.h;

public class c_2 extends d.a.c.h.e_2 {
    public c_2(float x, float y, d.a.f.c.j.b_2 region, d.a.f.e.e_2 vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager);
    }

    /** Shows the pressed tile on down and the normal tile when the touch ends; handles every touch. */
    @Override
    public boolean q(d.a.e.a.a_2 event, float localX, float localY) {
        if (event.a()) {
            b0 = K0() > 1 ? 1 : 0;
        } else if (!event.b()) {
            // No click listener is called on up, unlike AndEngine's ButtonSprite.
            b0 = 0;
        }
        syncProps();
        return true;
    }
}
