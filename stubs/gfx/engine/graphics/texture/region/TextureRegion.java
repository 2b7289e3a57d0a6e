// Stand-in for the engine: the readable (gfx.engine) name of a texture region; d.a.f.c.j.b_2 extends it.
package gfx.engine.graphics.texture.region;

public interface TextureRegion {
}
