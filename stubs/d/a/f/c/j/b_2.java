// Stand-in for the engine: a texture region (AndEngine-style ITextureRegion). Its size is the source image's size in pixels.
package d.a.f.c.j;

public interface b_2 extends engine.core.graphics.texture.region.SpriteRegion, gfx.engine.graphics.texture.region.TextureRegion {
    float getWidth();

    float getHeight();
}
