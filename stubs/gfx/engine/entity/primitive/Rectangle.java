// Stand-in for the engine: the readable (gfx.engine) name of the rectangle, a subclass of d.a.c.e.b_2.
package gfx.engine.entity.primitive;

public class Rectangle extends d.a.c.e.b_2 {
    public Rectangle(float x, float y, float width, float height,
            gfx.engine.graphics.buffer.BufferManager bufferManager) {
        super(x, y, width, height, (d.a.f.e.e_2) bufferManager);
    }
}
