// Stand-in for the engine: the readable (engine.core) name of a tiled texture region; d.a.f.c.j.c_2 extends it.
package engine.core.graphics.texture.region;

public interface TiledRegion extends SpriteRegion {
}
