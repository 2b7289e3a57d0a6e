// Stand-in for the engine: a sprite (AndEngine-style Sprite), an entity sized like its texture region.
// No renderer.
package d.a.c.h;

public class d_2 extends gfx.engine.entity.Entity {
    /** Flipped horizontally. */
    public boolean Z;
    /** The vertex buffer object. */
    public d.a.c.h.g.c_2 Y;

    public d_2(float x, float y, d.a.f.c.j.b_2 region, d.a.f.e.e_2 vertexBufferObjectManager) {
        this(x, y, region.getWidth(), region.getHeight(), region, vertexBufferObjectManager);
    }

    public d_2(float x, float y, float width, float height, d.a.f.c.j.b_2 region,
            d.a.f.e.e_2 vertexBufferObjectManager) {
        super(x, y, width, height);
        // Unlike AndEngine's Sprite, the region itself is not kept.
        this.Y = new d.a.c.h.g.d_2(vertexBufferObjectManager);
    }

    /** setFlippedHorizontal. */
    public void J0(boolean flipped) {
        Z = flipped;
    }
}
