// Stand-in for the engine: the (tiled) sprite vertex buffer object (AndEngine-style
// ITiledSpriteVertexBufferObject). No GL: it only knows its manager.
package d.a.c.h.g;

public class d_2 implements d.a.c.h.g.c_2 {
    private final d.a.f.e.e_2 vertexBufferObjectManager;

    public d_2(d.a.f.e.e_2 vertexBufferObjectManager) {
        this.vertexBufferObjectManager = vertexBufferObjectManager;
    }

    @Override
    public d.a.f.e.e_2 X() {
        return vertexBufferObjectManager;
    }
}
