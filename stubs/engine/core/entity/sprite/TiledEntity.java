// Stand-in for the engine: the readable (engine.core) name of the tiled sprite, placed inside the obfuscated
// chain (d.a.c.h.e_2 -> this -> d.a.c.h.a_2). x mirrors n and layer mirrors the z-index.
package engine.core.entity.sprite;

public class TiledEntity extends d.a.c.h.e_2 {
    /** The same values as n and zIndex. */
    public float x;
    public int layer;

    private float syncedX;
    private int syncedLayer;

    public TiledEntity(float x, float y, engine.core.graphics.texture.region.SpriteRegion region,
            engine.core.graphics.buffer.BufferManager bufferManager) {
        super(x, y, (d.a.f.c.j.b_2) region, (d.a.f.e.e_2) bufferManager);
        this.x = syncedX = n;
        this.layer = syncedLayer = zIndex;
    }

    @Override
    protected void syncProps() {
        super.syncProps();
        x = n = synced(x, n, syncedX);
        syncedX = x;
        layer = zIndex = synced(layer, zIndex, syncedLayer);
        syncedLayer = layer;
    }

    public void addModifier(d.a.c.d.h modifier) {
        o0(modifier);
    }

    public void addHandler(d.a.b.d.c_2 handler) {
        p0(handler);
    }

    public void clearModifiers() {
        Z();
    }

    public void clearHandlers() {
        a0();
    }

    public boolean collidesWith(d.a.c.b_2 other) {
        return b0(other);
    }

    @Override
    public void k0(float secondsElapsed) {
        onUpdate(secondsElapsed);
    }

    /** The managed update under its readable name; subclasses override it and call super. */
    public void onUpdate(float secondsElapsed) {
        super.k0(secondsElapsed);
    }
}
