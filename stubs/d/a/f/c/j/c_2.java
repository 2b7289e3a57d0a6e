// Stand-in for the engine: a tiled texture region (AndEngine-style ITiledTextureRegion). getWidth()/getHeight() give one tile.
package d.a.f.c.j;

public interface c_2 extends b_2, engine.core.graphics.texture.region.TiledRegion {
    int getTileCount();
}
