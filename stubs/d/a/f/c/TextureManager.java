// Stand-in for the engine: the texture manager (AndEngine-style TextureManager), type of the Engine's field m.
// No GL: it keeps which atlases are loaded.
package d.a.f.c;

import java.util.HashSet;
import java.util.Set;

public class TextureManager {
    private final Set<Object> loaded = new HashSet<Object>();

    public void load(Object texture) {
        loaded.add(texture);
    }

    public void unload(Object texture) {
        loaded.remove(texture);
    }

    public boolean isLoaded(Object texture) {
        return loaded.contains(texture);
    }
}
