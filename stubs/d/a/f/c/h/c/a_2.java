// Stand-in for the engine: a bitmap texture atlas (AndEngine-style BitmapTextureAtlas). No GL: it keeps its size,
// options and the regions placed in it; load/unload are recorded by the texture manager.
package d.a.f.c.h.c;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final d.a.f.c.TextureManager textureManager;
    public final int width;
    public final int height;
    public final d.a.f.c.f options;
    public final List<d.a.f.c.j.BasicRegion> regions = new ArrayList<d.a.f.c.j.BasicRegion>();

    public a_2(d.a.f.c.TextureManager textureManager, int width, int height, d.a.f.c.f options) {
        this.textureManager = textureManager;
        this.width = width;
        this.height = height;
        this.options = options;
    }

    /** Places a region at its atlas position; it must lie inside the atlas. */
    public void add(d.a.f.c.j.BasicRegion region) {
        if (region.atlasX < 0 || region.atlasY < 0
                || region.atlasX + region.imageWidth > width || region.atlasY + region.imageHeight > height) {
            throw new IllegalArgumentException("Region " + region.assetPath + " (" + region.imageWidth + "x"
                    + region.imageHeight + " at " + region.atlasX + "," + region.atlasY + ") exceeds the "
                    + width + "x" + height + " atlas");
        }
        regions.add(region);
    }

    /** Loads the atlas. */
    public void d() {
        textureManager.load(this);
    }

    /** Unloads the atlas. */
    public void k() {
        textureManager.unload(this);
    }

    public boolean isLoaded() {
        return textureManager.isLoaded(this);
    }
}
