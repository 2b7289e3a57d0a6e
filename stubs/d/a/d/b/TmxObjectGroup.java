// Stand-in for the engine: a TMX object group (AndEngine TMXObjectGroup): its name, its objects
// and its properties, in file order.
package d.a.d.b;

import java.util.ArrayList;

public class TmxObjectGroup {

    public final String name;
    public final ArrayList<d_2> objects = new ArrayList<>();
    public final ArrayList<g> properties = new ArrayList<>();

    public TmxObjectGroup(String name) {
        this.name = name;
    }
}
