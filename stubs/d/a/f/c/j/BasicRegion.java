// Stand-in for the engine: a texture region made from one asset image (AndEngine-style TextureRegion).
// Its size is the image's size.
package d.a.f.c.j;

public class BasicRegion implements b_2 {
    public final String assetPath;
    /** Image size in pixels; 0 x 0 when the asset could not be read. */
    public final int imageWidth;
    public final int imageHeight;

    public BasicRegion(String assetPath, int imageWidth, int imageHeight) {
        this.assetPath = assetPath;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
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
