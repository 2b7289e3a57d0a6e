// Stand-in for the engine: a scene (AndEngine-style Scene), the root entity the engine updates and hands
// touches to. It may show a child scene over itself; its touch areas (Z) are tried front first.
package d.a.c.f;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class e_2 extends gfx.engine.entity.Entity {
    /** Touch areas. Null entries are skipped. */
    public final List<d.a.c.b_2> Z = new ArrayList<d.a.c.b_2>();
    /** Background enabled. */
    public boolean e0 = true;
    /** Child scene, or null. */
    public d.a.c.f.e_2 V;

    private boolean childModalUpdate;
    private boolean childModalTouch;
    private boolean touchAreaBinding;
    /** The area that took the last down event while binding is on; it gets the following moves and the up. */
    private d.a.c.a_2 boundArea;

    public e_2() {
        super(0f, 0f, 0f, 0f);
    }

    /** setTouchAreaBindingOnActionDownEnabled. */
    public void K0(boolean enabled) {
        touchAreaBinding = enabled;
    }

    /** Whether touch-area binding is on. */
    protected boolean bindsTouch() {
        return touchAreaBinding;
    }

    /** setChildScene. */
    public void J0(d.a.c.f.e_2 childScene, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
        // modalDraw is dropped since nothing is drawn; AndEngine's Scene keeps it to skip drawing
        // itself under the child.
        V = childScene;
        childModalUpdate = modalUpdate;
        childModalTouch = modalTouch;
    }

    /** clearChildScene. */
    public void E0() {
        V = null;
    }

    /** clearTouchAreas. */
    public void D0() {
        Z.clear();
    }

    /** Updates this scene (unless its child scene is modal for updates), then its child scene. */
    @Override
    public void k0(float secondsElapsed) {
        d.a.c.f.e_2 child = V;
        if (child == null || !childModalUpdate) {
            super.k0(secondsElapsed);
        }
        if (child != null) {
            child.tick(secondsElapsed);
        }
    }

    /**
     * The engine's entry for a touch in scene coordinates: the child scene first (a modal one keeps it), then
     * the HUD (when given), then this scene's own handling (I0).
     */
    public boolean onSceneTouch(d.a.e.a.a_2 event, d.a.c.f.e_2 hud) {
        d.a.c.f.e_2 child = V;
        if (child != null) {
            if (child.onSceneTouch(event, null)) {
                return true;
            }
            if (childModalTouch) {
                return false;
            }
        }
        // The HUD is tried after the child scene here; AndEngine's Engine offers a touch to the
        // camera's HUD before the scene.
        if (hud != null && hud.onSceneTouch(event, null)) {
            return true;
        }
        return I0(event);
    }

    /** onSceneTouchEvent: hands the touch to the touch areas; true if one handled it. */
    public boolean I0(d.a.e.a.a_2 event) {
        d.a.c.a_2 bound = event.a() ? null : boundArea;
        if (event.a() || !event.b()) {
            boundArea = null;
        }
        if (bound != null && deliver(bound, event)) {
            return true;
        }
        for (d.a.c.a_2 area : frontToBack()) {
            if (area != bound && area.contains(event.b, event.c) && deliver(area, event)) {
                if (event.a() && bindsTouch()) {
                    boundArea = area;
                }
                return true;
            }
        }
        // No IOnSceneTouchListener fallback exists here, unlike AndEngine's Scene.
        return false;
    }

    private boolean deliver(d.a.c.a_2 area, d.a.e.a.a_2 event) {
        float[] local = area.sceneToLocal(event.b, event.c);
        return area.q(event, local[0], local[1]) || areaTouched(event, area, local[0], local[1]);
    }

    /** Called with a touch on an area that did not handle it itself; true if this scene handled it. */
    protected boolean areaTouched(d.a.e.a.a_2 event, d.a.c.a_2 area, float localX, float localY) {
        // AndEngine's Scene hands such touches to an IOnAreaTouchListener; this stub's default
        // reports unhandled.
        return false;
    }

    /** The touch areas, highest z-index first, then the last added first. */
    private List<d.a.c.a_2> frontToBack() {
        List<d.a.c.a_2> areas = new ArrayList<d.a.c.a_2>();
        for (d.a.c.b_2 area : Z) {
            if (area != null) {
                areas.add((d.a.c.a_2) area);
            }
        }
        Collections.reverse(areas);
        Collections.sort(areas, new Comparator<d.a.c.a_2>() {
            @Override
            public int compare(d.a.c.a_2 first, d.a.c.a_2 second) {
                return Integer.compare(second.zIndex, first.zIndex);
            }
        });
        return areas;
    }
}
