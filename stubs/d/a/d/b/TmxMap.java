// Stand-in for the engine: a TMX tiled map (AndEngine TMXTiledMap), as far as the game uses it:
// its size, its properties and its object groups, in file order.
package d.a.d.b;

import java.util.ArrayList;

public class TmxMap {

    /** Size in tiles. */
    public final int width, height;
    /** Size of one tile in pixels. */
    public final int tileWidth, tileHeight;
    public final ArrayList<g> properties = new ArrayList<>();
    public final ArrayList<TmxObjectGroup> objectGroups = new ArrayList<>();

    public TmxMap(int width, int height, int tileWidth, int tileHeight) {
        this.width = width;
        this.height = height;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
    }

    /** Height of the map in pixels: a TMX object's scene y is heightInPixels() - b. */
    public int heightInPixels() {
        return height * tileHeight;
    }
}
