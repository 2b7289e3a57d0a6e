// Stand-in for the engine: a TMX object group (AndEngine TMXObjectGroup): its objects and its
// properties, in file order.
package d.a.d.b;

import java.util.ArrayList;

public class TmxObjectGroup {

    public final ArrayList<d_2> objects = new ArrayList<>();
    public final ArrayList<g> properties = new ArrayList<>();
}
