// Stand-in for the engine: the readable (engine.core) name of the vertex buffer object manager; implemented by d.a.f.e.e_2.
package engine.core.graphics.buffer;

public interface BufferManager {
}
