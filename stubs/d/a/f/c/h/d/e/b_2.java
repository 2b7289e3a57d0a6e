// Stand-in for the engine: a texture atlas builder (AndEngine-style ITextureAtlasBuilder) and its exception.
package d.a.f.c.h.d.e;

import java.util.List;

public interface b_2<S extends d.a.f.c.j.BasicRegion, T extends d.a.f.c.h.c.c_2> {

    /** Places the sources in the atlas, or fails when one cannot be placed. */
    void build(T atlas, List<S> sources) throws d.a.f.c.h.d.e.b_2.a_2;

    /** Thrown when a build fails (AndEngine-style TextureAtlasBuilderException). */
    class a_2 extends Exception {
        public a_2(String message) {
            super(message);
        }
    }
}
