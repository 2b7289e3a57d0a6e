// Stand-in for the engine: a TMX object (AndEngine TMXObject). Position and size are as in the
// .tmx file: pixels, (a, b) the top-left corner with y growing downwards from the top of the map.
package d.a.d.b;

import java.util.ArrayList;

public class d_2 {

    /** x of the left edge. */
    public final int a;
    /** y of the top edge, counted down from the top of the map. */
    public final int b;
    /** width */
    public final int c;
    /** height */
    public final int d;
    /** The object's properties, in file order. */
    public final ArrayList<g> e = new ArrayList<>();
    public final String name;
    /** Tiled's "type" attribute. */
    public final String type;

    public d_2(String name, String type, int x, int y, int width, int height) {
        this.name = name;
        this.type = type;
        this.a = x;
        this.b = y;
        this.c = width;
        this.d = height;
    }
}
