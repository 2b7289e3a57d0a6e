// Stand-in for the engine: math helpers (AndEngine-style MathUtils); only the shared random source is used.
package d.a.h.h;

import java.util.Random;

public class a_2 {
    public static final Random a = new Random();
}
