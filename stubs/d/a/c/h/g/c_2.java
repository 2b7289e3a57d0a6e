// Stand-in for the engine: a sprite's vertex buffer object (AndEngine-style ISpriteVertexBufferObject); the
// declared type of Sprite.Y. No GL: it only knows its manager.
package d.a.c.h.g;

public interface c_2 {
    /** getVertexBufferObjectManager. */
    d.a.f.e.e_2 X();
}
