// Stand-in for the engine: the readable (gfx.engine) name of the vertex buffer object manager; implemented by d.a.f.e.e_2.
package gfx.engine.graphics.buffer;

public interface BufferManager {
}
