// Stand-in for the engine: a sprite showing one tile of a tiled region (AndEngine-style TiledSprite);
// b0 is the current tile.
package d.a.c.h;

public class e_2 extends d.a.c.h.d_2 {
    /** Current tile index. */
    public int b0;
    private final int tileCount;

    /** A plain (untiled) region counts as one tile. */
    public e_2(float x, float y, d.a.f.c.j.b_2 region, d.a.f.e.e_2 vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager);
        this.tileCount = region instanceof d.a.f.c.j.c_2 ? ((d.a.f.c.j.c_2) region).getTileCount() : 1;
    }

    public e_2(float x, float y, d.a.f.c.j.b_2 region, d.a.f.e.e_2 vertexBufferObjectManager, d.a.f.e.a_2 drawType) {
        // Unlike AndEngine's TiledSprite, the draw type is ignored.
        this(x, y, region, vertexBufferObjectManager);
    }

    /** getTileCount. */
    public int K0() {
        return tileCount;
    }
}
