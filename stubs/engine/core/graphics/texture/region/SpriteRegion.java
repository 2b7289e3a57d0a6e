// Stand-in for the engine: the readable (engine.core) name of a texture region; d.a.f.c.j.b_2 extends it.
package engine.core.graphics.texture.region;

public interface SpriteRegion {
}
