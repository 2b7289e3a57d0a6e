// Stand-in for the engine: the entity base class (AndEngine-style Entity, anchor centre: n/o_2 is the
// centre). Keeps position, size, scale, rotation, colour, visibility and children; runs update handlers,
// modifiers and children on each update. No renderer: the draw hooks do nothing.
package d.a.c;

import java.util.ArrayList;
import java.util.List;

public class a_2 implements d.a.c.b_2 {
    /** Centre x. */
    public float n;
    /** Centre y. */
    public float o_2;
    /** Width. */
    public float t;
    /** Height. */
    public float u;
    /** Visible. */
    public boolean c_4 = true;
    /** Ignore updates. */
    public boolean e_3;
    /** Culling enabled. */
    public boolean d_5;
    /** Colour and alpha. */
    public d.a.h.c.b.a_2 m = new d.a.h.c.b.a_2(1f, 1f, 1f, 1f);
    /** Children, in attach order. */
    public final List<d.a.c.b_2> j = new ArrayList<d.a.c.b_2>();
    /** Transformation-changed flags (nothing to recompute without a renderer). */
    public boolean K;
    public boolean L;
    /** Rotation centre (kept; rotation plays no part in the box geometry). */
    public float x = 0.5f;
    /** Rotation in degrees, clockwise. */
    public float v;
    /** Z-index: the higher, the further in front (touch areas are tried front first). */
    public int zIndex;

    private float scaleX = 1f;
    private float scaleY = 1f;
    /** Scale centre y, relative to the height (0 = bottom edge, 0.5 = centre). */
    private float scaleCenterY = 0.5f;
    private d.a.c.a_2 parent;
    private final List<d.a.c.d.h> modifiers = new ArrayList<d.a.c.d.h>();
    private final List<d.a.b.d.c_2> handlers = new ArrayList<d.a.b.d.c_2>();

    public a_2(float x, float y, float width, float height) {
        this.n = x;
        this.o_2 = y;
        this.t = width;
        this.u = height;
    }

    // ---- update ----

    /** One engine step: nothing when updates are ignored, else the managed update k0. */
    public void tick(float secondsElapsed) {
        syncProps();
        if (e_3) {
            return;
        }
        k0(secondsElapsed);
        syncProps();
    }

    /** Managed update: update handlers, then modifiers, then children. Subclasses override it and call super. */
    public void k0(float secondsElapsed) {
        for (d.a.b.d.c_2 handler : new ArrayList<d.a.b.d.c_2>(handlers)) {
            if (handlers.contains(handler)) {
                handler.N(secondsElapsed);
            }
        }
        for (d.a.c.d.h modifier : new ArrayList<d.a.c.d.h>(modifiers)) {
            if (modifiers.contains(modifier)) {
                modifier.onUpdate(secondsElapsed, this);
                if (modifier.isFinished()) {
                    modifiers.remove(modifier);
                }
            }
        }
        for (d.a.c.b_2 child : new ArrayList<d.a.c.b_2>(j)) {
            d.a.c.a_2 entity = (d.a.c.a_2) child;
            if (entity.parent == this) {
                entity.tick(secondsElapsed);
            }
        }
    }

    /**
     * Keeps readable property names equal to the obfuscated ones: subclasses with readable fields copy
     * whichever side changed since the last call (the obfuscated side when both did).
     */
    protected void syncProps() {
    }

    /** The value both sides of a mirrored pair take: the readable one if only it changed since the last sync. */
    protected static float synced(float readable, float obfuscated, float last) {
        return readable != last && obfuscated == last ? readable : obfuscated;
    }

    protected static int synced(int readable, int obfuscated, int last) {
        return readable != last && obfuscated == last ? readable : obfuscated;
    }

    protected static boolean synced(boolean readable, boolean obfuscated, boolean last) {
        return readable != last && obfuscated == last ? readable : obfuscated;
    }

    /** registerEntityModifier. */
    public void o0(d.a.c.d.h modifier) {
        modifiers.add(modifier);
    }

    /** clearEntityModifiers. */
    public void Z() {
        modifiers.clear();
    }

    /** registerUpdateHandler. */
    public void p0(d.a.b.d.c_2 handler) {
        handlers.add(handler);
    }

    /** clearUpdateHandlers. */
    public void a0() {
        handlers.clear();
    }

    /** onAttached: called after this entity is attached to a parent. */
    public void a1() {
    }

    // ---- children ----

    /** attachChild. An entity that already has a parent is moved. */
    public void Y(d.a.c.b_2 child) {
        d.a.c.a_2 entity = (d.a.c.a_2) child;
        // AndEngine's attachChild throws IllegalStateException for a child that already has a
        // parent; here the child is moved instead.
        if (entity.parent != null) {
            entity.parent.D(entity);
        }
        j.add(entity);
        entity.parent = this;
        entity.a1();
    }

    /** detachChild. */
    public boolean D(d.a.c.b_2 child) {
        if (!j.remove(child)) {
            return false;
        }
        ((d.a.c.a_2) child).parent = null;
        return true;
    }

    /** detachChildren. */
    public void c0() {
        for (d.a.c.b_2 child : j) {
            ((d.a.c.a_2) child).parent = null;
        }
        j.clear();
    }

    /** detachSelf. */
    @Override
    public void V() {
        if (parent != null) {
            parent.D(this);
        }
    }

    /** dispose: there are no GL buffers to release. */
    @Override
    public void n() {
    }

    /** setVisible. */
    @Override
    public void f(boolean visible) {
        c_4 = visible;
        syncProps();
    }

    // ---- properties ----

    /** setPosition. */
    public void A(float x, float y) {
        n = x;
        o_2 = y;
        syncProps();
    }

    /** setX. */
    public void M(float x) {
        n = x;
        syncProps();
    }

    /** setY. */
    public void C(float y) {
        o_2 = y;
        syncProps();
    }

    /** getX. */
    public float g0() {
        syncProps();
        return n;
    }

    /** setScale. */
    public void x(float scale) {
        scaleX = scale;
        scaleY = scale;
    }

    /** setScaleX. */
    public void v0(float scale) {
        scaleX = scale;
    }

    /** setScaleY. */
    public void w0(float scale) {
        scaleY = scale;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    /** setScaleCenterY (relative: 0 scales from the bottom edge, 0.5 from the centre). */
    public void u0(float relativeY) {
        scaleCenterY = relativeY;
    }

    /** setRotation (degrees). */
    public void s(float degrees) {
        v = degrees;
    }

    public float getRotation() {
        return v;
    }

    /** Applies the rotation centre; nothing to recompute without a renderer. */
    public void B0() {
    }

    /** setAlpha. */
    public void h(float alpha) {
        m = new d.a.h.c.b.a_2(m.getRed(), m.getGreen(), m.getBlue(), alpha);
    }

    /** setColor (red, green, blue and alpha). */
    public void r0(gfx.engine.util.types.color.Color color) {
        m = new d.a.h.c.b.a_2(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
    }

    /** setColor (red, green, blue; alpha kept). */
    public void L(float red, float green, float blue) {
        m = new d.a.h.c.b.a_2(red, green, blue, m.getAlpha());
    }

    // ---- geometry (scale counts, rotation does not) ----

    /** Converts a point in this entity's own coordinates (origin at its lower-left corner) to scene coordinates. */
    public float[] localToScene(float localX, float localY) {
        syncProps();
        float centerX = t * 0.5f;
        float centerY = u * scaleCenterY;
        float px = n - t * 0.5f + centerX + (localX - centerX) * scaleX;
        float py = o_2 - u * 0.5f + centerY + (localY - centerY) * scaleY;
        return parent == null ? new float[] {px, py} : parent.localToScene(px, py);
    }

    /** Converts a scene point to this entity's own coordinates (origin at its lower-left corner). */
    public float[] sceneToLocal(float sceneX, float sceneY) {
        return toLocal(sceneX, sceneY);
    }

    private float[] toLocal(float sceneX, float sceneY) {
        float[] p = parent == null ? new float[] {sceneX, sceneY} : parent.toLocal(sceneX, sceneY);
        syncProps();
        float centerX = t * 0.5f;
        float centerY = u * scaleCenterY;
        return new float[] {
                centerX + (p[0] - (n - t * 0.5f + centerX)) / scaleX,
                centerY + (p[1] - (o_2 - u * 0.5f + centerY)) / scaleY};
    }

    /** The centre of the (scaled) box in scene coordinates. */
    public float[] getSceneCenterCoordinates() {
        return localToScene(t * 0.5f, u * 0.5f);
    }

    /** The scaled box in scene coordinates: left, bottom, right, top. */
    private float[] sceneBox() {
        float[] a = localToScene(0f, 0f);
        float[] b = localToScene(t, u);
        return new float[] {Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1])};
    }

    /** Whether a scene point lies on this entity's box, shown or hidden, as the engine tests touch areas. */
    public boolean contains(float sceneX, float sceneY) {
        float[] p = toLocal(sceneX, sceneY);
        return p[0] >= 0f && p[0] <= t && p[1] >= 0f && p[1] <= u;
    }

    /** collidesWith: the scaled boxes overlap in scene coordinates. */
    public boolean b0(d.a.c.b_2 other) {
        float[] a = sceneBox();
        float[] b = ((d.a.c.a_2) other).sceneBox();
        return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
    }

    /** isCulled: the box lies wholly outside the camera's view. */
    public boolean i0(d.a.b.c.a_2 camera) {
        float[] a = sceneBox();
        return a[2] < camera.xMin || a[0] > camera.xMax || a[3] < camera.yMin || a[1] > camera.yMax;
    }

    // ---- touch and draw hooks ----

    /** onAreaTouched (local coordinates, origin at the lower-left corner); true if handled. */
    public boolean q(d.a.e.a.a_2 event, float localX, float localY) {
        return false;
    }

    /** Draws this entity and its children when visible. Nothing calls it but the readable render bridge. */
    public void onDraw(d.a.f.d.c_2 glState, d.a.b.c.a_2 camera) {
        syncProps();
        // The culling flag d_5 is never read; AndEngine's onDraw also skips an entity that has
        // culling on and that isCulled reports outside the camera.
        if (!c_4) {
            return;
        }
        n0(glState, camera);
        drawSelf(glState, camera);
        for (d.a.c.b_2 child : new ArrayList<d.a.c.b_2>(j)) {
            ((d.a.c.a_2) child).onDraw(glState, camera);
        }
    }

    /** preDraw: no renderer, nothing to do. */
    public void n0(d.a.f.d.c_2 glState, d.a.b.c.a_2 camera) {
    }

    /** draw: no renderer, nothing to do. */
    protected void drawSelf(d.a.f.d.c_2 glState, d.a.b.c.a_2 camera) {
    }
}
