// Stand-in for the engine: a menu scene (AndEngine-style MenuScene). Its items (k0) are touch areas; a
// finger down selects an item, lifting it on the item tells the click listener (l0).
package d.a.c.f.g;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends d.a.c.f.e_2 {

    /**
     * IOnMenuItemClickListener. Its one method has a default body (not handled), so an implementation
     * overrides it to act on a click.
     */
    public interface a_3 {
        /** onMenuItemClicked (local coordinates of the touch on the item); true if handled. */
        default boolean a(d.a.c.f.g.a_2 menuScene, d.a.c.f.g.c.a_2 menuItem, float localX, float localY) {
            // Returning false by default makes overriding optional; AndEngine's
            // IOnMenuItemClickListener declares it with no body, so every listener implements it.
            return false;
        }
    }

    /** Menu items. */
    public final List<d.a.c.f.g.c.a_2> k0 = new ArrayList<d.a.c.f.g.c.a_2>();
    /** Lays out the items. */
    public d.a.c.f.g.b.a_2 m0 = new d.a.c.f.g.b.c_2();
    /** Click listener, or null. */
    public a_3 l0;

    private final d.a.b.c.a_2 camera;
    private d.a.c.f.g.c.a_2 selected;

    public a_2(d.a.b.c.a_2 camera) {
        this.camera = camera;
    }

    public d.a.b.c.a_2 getCamera() {
        return camera;
    }

    /** getMenuItemCount. */
    public int M0() {
        return k0.size();
    }

    /** getMenuItem. */
    public d.a.c.f.g.c.a_2 L0(int index) {
        return k0.get(index);
    }

    @Override
    protected boolean areaTouched(d.a.e.a.a_2 event, d.a.c.a_2 area, float localX, float localY) {
        if (!(area instanceof d.a.c.f.g.c.a_2) || !k0.contains(area)) {
            return false;
        }
        d.a.c.f.g.c.a_2 item = (d.a.c.f.g.c.a_2) area;
        if (event.a() || event.b()) {
            if (selected != item) {
                unselect();
                selected = item;
                item.onSelected();
            }
            return true;
        }
        unselect();
        return event.c() && l0 != null && l0.a(this, item, localX, localY);
    }

    /** A touch that ends away from every item unselects the selected one. */
    @Override
    public boolean I0(d.a.e.a.a_2 event) {
        boolean handled = super.I0(event);
        if (!handled && !event.a() && !event.b()) {
            unselect();
        }
        return handled;
    }

    private void unselect() {
        if (selected != null) {
            selected.onUnselected();
            selected = null;
        }
    }
}
