// Stand-in for the engine: the readable (gfx.engine) name of the tiled sprite, a subclass of d.a.c.h.e_2.
package gfx.engine.entity.sprite;

public class TiledSprite extends d.a.c.h.e_2 {
    public TiledSprite(float x, float y, gfx.engine.graphics.texture.region.TextureRegion region,
            gfx.engine.graphics.buffer.BufferManager bufferManager) {
        super(x, y, (d.a.f.c.j.b_2) region, (d.a.f.e.e_2) bufferManager);
    }
}
