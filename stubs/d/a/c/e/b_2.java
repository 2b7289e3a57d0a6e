// Stand-in for the engine: a filled rectangle (AndEngine-style Rectangle). No renderer: it is a sized entity.
package d.a.c.e;

public class b_2 extends gfx.engine.entity.Entity {
    public b_2(float x, float y, float width, float height, d.a.f.e.e_2 vertexBufferObjectManager) {
        super(x, y, width, height);
    }
}
