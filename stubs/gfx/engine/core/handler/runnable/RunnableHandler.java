// Stand-in for the engine: the readable (gfx.engine) name of the runnable handler d.a.b.d.e.a_2.
package gfx.engine.core.handler.runnable;

import java.util.List;

public class RunnableHandler extends d.a.b.d.e.a_2 {
    /** The same list as b. */
    public final List<Runnable> runnables = b;
}
