// Stand-in for the engine: a texture region made from one asset image (AndEngine-style TextureRegion).
// Its size is the image's size; the atlas builder sets its place in the atlas.
package d.a.f.c.j;

public class BasicRegion implements b_2 {
    public final String assetPath;
    /** Image size in pixels; 0 x 0 when the asset could not be read. */
    public final int imageWidth;
    public final int imageHeight;
    public int atlasX;
    public int atlasY;

    public BasicRegion(String assetPath, int imageWidth, int imageHeight, int atlasX, int atlasY) {
        this.assetPath = assetPath;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.atlasX = atlasX;
        this.atlasY = atlasY;
    }

    @Override
    public float getWidth() {
        return imageWidth;
    }

    @Override
    public float getHeight() {
        return imageHeight;
    }
}
