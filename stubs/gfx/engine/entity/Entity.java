// Stand-in for the engine: the readable (gfx.engine) name of the entity class, placed inside the obfuscated
// chain (d.a.c.a_2 -> this -> obfuscated Rectangle, Text, Scene, Sprite). Readable fields mirror the
// obfuscated ones; readable methods forward to them; hooks are bridged one way (obfuscated hook -> readable
// hook -> super's obfuscated hook).
package gfx.engine.entity;

import gfx.engine.core.camera.Camera;
import gfx.engine.graphics.state.RenderState;

public class Entity extends d.a.c.a_2 implements engine.core.entity.Entity, gfx.engine.entity.drawable.Drawable {
    /** The same values as o_2, t, u, c_4, e_3 and d_5. */
    public float y;
    public float width;
    public float height;
    public boolean visible;
    public boolean removed;
    public boolean cullingEnabled;

    private float syncedY;
    private float syncedWidth;
    private float syncedHeight;
    private boolean syncedVisible;
    private boolean syncedRemoved;
    private boolean syncedCulling;

    public Entity(float x, float y, float width, float height) {
        super(x, y, width, height);
        this.y = syncedY = o_2;
        this.width = syncedWidth = t;
        this.height = syncedHeight = u;
        this.visible = syncedVisible = c_4;
        this.removed = syncedRemoved = e_3;
        this.cullingEnabled = syncedCulling = d_5;
    }

    @Override
    protected void syncProps() {
        super.syncProps();
        y = o_2 = synced(y, o_2, syncedY);
        syncedY = y;
        width = t = synced(width, t, syncedWidth);
        syncedWidth = width;
        height = u = synced(height, u, syncedHeight);
        syncedHeight = height;
        visible = c_4 = synced(visible, c_4, syncedVisible);
        syncedVisible = visible;
        removed = e_3 = synced(removed, e_3, syncedRemoved);
        syncedRemoved = removed;
        cullingEnabled = d_5 = synced(cullingEnabled, d_5, syncedCulling);
        syncedCulling = cullingEnabled;
    }

    public float getWidth() {
        syncProps();
        return t;
    }

    public float getHeight() {
        syncProps();
        return u;
    }

    public void setPosition(float x, float y) {
        A(x, y);
    }

    public void setX(float x) {
        M(x);
    }

    public void setScale(float scale) {
        x(scale);
    }

    public void setAlpha(float alpha) {
        h(alpha);
    }

    public void setColor(gfx.engine.util.types.color.Color color) {
        r0(color);
    }

    public void attachChild(d.a.c.b_2 child) {
        Y(child);
    }

    public void registerUpdateHandler(d.a.b.d.c_2 handler) {
        p0(handler);
    }

    @Override
    public void setIgnoreUpdate(boolean ignoreUpdate) {
        e_3 = ignoreUpdate;
        syncProps();
    }

    @Override
    public void setVisible(boolean visible) {
        f(visible);
    }

    // ---- hook bridges ----

    @Override
    public void k0(float secondsElapsed) {
        update(secondsElapsed);
    }

    /** The managed update under its readable name; subclasses override it and call super. */
    public void update(float secondsElapsed) {
        super.k0(secondsElapsed);
    }

    @Override
    protected void drawSelf(d.a.f.d.c_2 glState, d.a.b.c.a_2 camera) {
        draw(glState, camera);
    }

    /** Draws this entity alone (no renderer: nothing to do). */
    public void draw(RenderState renderState, Camera camera) {
        super.drawSelf((d.a.f.d.c_2) renderState, (d.a.b.c.a_2) camera);
    }

    @Override
    public void render(RenderState renderState, Camera camera) {
        onDraw((d.a.f.d.c_2) renderState, (d.a.b.c.a_2) camera);
    }
}
