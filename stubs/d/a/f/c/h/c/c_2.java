// Stand-in for the engine: a buildable bitmap texture atlas (AndEngine-style BuildableBitmapTextureAtlas).
// Regions are collected first and placed by a builder in p(...); the wrapped atlas a is then loaded.
package d.a.f.c.h.c;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final d.a.f.c.h.c.a_2 a;
    private final List<d.a.f.c.j.BasicRegion> pending = new ArrayList<d.a.f.c.j.BasicRegion>();

    public c_2(d.a.f.c.TextureManager textureManager, int width, int height, d.a.f.c.f options) {
        a = new d.a.f.c.h.c.a_2(textureManager, width, height, options);
    }

    /** Adds a region to be placed by the next build. */
    public void add(d.a.f.c.j.BasicRegion region) {
        pending.add(region);
    }

    /** Builds: the builder places the regions added since the last build. */
    public void p(d.a.f.c.h.d.e.b_2<d.a.f.c.j.BasicRegion, d.a.f.c.h.c.c_2> builder) throws d.a.f.c.h.d.e.b_2.a_2 {
        try {
            builder.build(this, new ArrayList<d.a.f.c.j.BasicRegion>(pending));
        } finally {
            pending.clear();
        }
    }
}
