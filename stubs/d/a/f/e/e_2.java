// Stand-in for the engine: the vertex buffer object manager (AndEngine-style VertexBufferObjectManager). No GL, so it holds nothing.
package d.a.f.e;

public class e_2 implements engine.core.graphics.buffer.BufferManager, gfx.engine.graphics.buffer.BufferManager {
}
