// Stand-in for the engine: the readable (gfx.engine) star display, a tiled sprite (d.a.c.h.e_2) whose
// tileIndex mirrors b0.
package gfx.engine.entity.sprite;

public class StarButton extends d.a.c.h.e_2 {
    /** The same value as b0. */
    public int tileIndex;

    private int syncedTileIndex;

    public StarButton(float x, float y, gfx.engine.graphics.texture.region.TextureRegion region,
            gfx.engine.graphics.buffer.BufferManager bufferManager) {
        super(x, y, (d.a.f.c.j.b_2) region, (d.a.f.e.e_2) bufferManager);
        this.tileIndex = syncedTileIndex = b0;
    }

    @Override
    protected void syncProps() {
        super.syncProps();
        tileIndex = b0 = synced(tileIndex, b0, syncedTileIndex);
        syncedTileIndex = tileIndex;
    }
}
