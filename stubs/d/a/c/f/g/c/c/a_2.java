// Stand-in for the engine: a menu item wrapper that scales the item while it is selected (AndEngine-style
// ScaleMenuItemDecorator). The item (b) is its child; position, size and touches are the item's.
package d.a.c.f.g.c.c;

public class a_2 extends d.a.c.a_2 implements d.a.c.f.g.c.a_2 {
    /** The wrapped item. */
    public final d.a.c.f.g.c.a_2 b;
    private final float selectedScale;
    private final float unselectedScale;

    public a_2(d.a.c.f.g.c.a_2 item, float selectedScale, float unselectedScale) {
        super(0f, 0f, 0f, 0f);
        this.b = item;
        this.selectedScale = selectedScale;
        this.unselectedScale = unselectedScale;
        Y(item);
        ((d.a.c.a_2) item).x(unselectedScale);
    }

    @Override
    public int getID() {
        return b.getID();
    }

    @Override
    public float getHeight() {
        return b.getHeight();
    }

    /** Positions the item. */
    @Override
    public void A(float x, float y) {
        b.A(x, y);
    }

    @Override
    public boolean contains(float sceneX, float sceneY) {
        return ((d.a.c.a_2) b).contains(sceneX, sceneY);
    }

    @Override
    public float[] sceneToLocal(float sceneX, float sceneY) {
        return ((d.a.c.a_2) b).sceneToLocal(sceneX, sceneY);
    }

    @Override
    public void onSelected() {
        ((d.a.c.a_2) b).x(selectedScale);
        b.onSelected();
    }

    @Override
    public void onUnselected() {
        ((d.a.c.a_2) b).x(unselectedScale);
        b.onUnselected();
    }
}
