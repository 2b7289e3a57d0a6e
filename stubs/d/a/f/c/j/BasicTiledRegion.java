// Stand-in for the engine: an asset image cut into columns x rows tiles (AndEngine-style TiledTextureRegion).
package d.a.f.c.j;

public class BasicTiledRegion extends BasicRegion implements c_2 {
    public final int columns;
    public final int rows;

    public BasicTiledRegion(String assetPath, int imageWidth, int imageHeight, int columns, int rows) {
        super(assetPath, imageWidth, imageHeight);
        this.columns = columns;
        this.rows = rows;
    }

    /** Width of one tile. */
    @Override
    public float getWidth() {
        return imageWidth / columns;
    }

    /** Height of one tile. */
    @Override
    public float getHeight() {
        return imageHeight / rows;
    }

    @Override
    public int getTileCount() {
        return columns * rows;
    }
}
