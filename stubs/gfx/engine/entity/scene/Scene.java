// Stand-in for the engine: the readable (gfx.engine) name of the scene, a subclass of d.a.c.f.e_2.
// touchAreas is the same list as Z; touchBindingEnabled is the flag K0 sets.
package gfx.engine.entity.scene;

import java.util.List;

public class Scene extends d.a.c.f.e_2 {
    public final List<d.a.c.b_2> touchAreas = Z;
    public boolean touchBindingEnabled;

    @Override
    public void K0(boolean enabled) {
        touchBindingEnabled = enabled;
    }

    @Override
    protected boolean bindsTouch() {
        return touchBindingEnabled;
    }

    public void setBackgroundEnabled(boolean enabled) {
        e0 = enabled;
    }

    public void setChildScene(d.a.c.f.e_2 childScene, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
        J0(childScene, modalDraw, modalUpdate, modalTouch);
    }
}
