// Stand-in for the engine: the readable (gfx.engine) name of the sprite, a subclass of d.a.c.h.d_2; x mirrors n.
package gfx.engine.entity.sprite;

import gfx.engine.input.touch.TouchEvent;

public class Sprite extends d.a.c.h.d_2 {
    /** The same value as n. */
    public float x;

    private float syncedX;

    public Sprite(float x, float y, gfx.engine.graphics.texture.region.TextureRegion region,
            gfx.engine.graphics.buffer.BufferManager bufferManager) {
        super(x, y, (d.a.f.c.j.b_2) region, (d.a.f.e.e_2) bufferManager);
        this.x = syncedX = n;
    }

    @Override
    protected void syncProps() {
        super.syncProps();
        x = n = synced(x, n, syncedX);
        syncedX = x;
    }

    @Override
    public boolean q(d.a.e.a.a_2 event, float localX, float localY) {
        return onAreaTouched(event, localX, localY);
    }

    /** onAreaTouched under its readable name; subclasses override it and call super. */
    public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
        return super.q((d.a.e.a.a_2) event, localX, localY);
    }
}
