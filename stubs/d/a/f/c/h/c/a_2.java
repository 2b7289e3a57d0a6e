// Stand-in for the engine: a bitmap texture atlas (AndEngine-style BitmapTextureAtlas). No GL: it keeps its size,
// which the atlas builder packs into; loading and unloading do nothing.
package d.a.f.c.h.c;

public class a_2 {
    public final int width;
    public final int height;

    public a_2(d.a.f.c.TextureManager textureManager, int width, int height, d.a.f.c.f options) {
        this.width = width;
        this.height = height;
    }

    /** Loads the atlas; nothing to load without GL. */
    public void d() {
    }

    /** Unloads the atlas; nothing to unload without GL. */
    public void k() {
    }
}
