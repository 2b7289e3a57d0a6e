// Stand-in for the engine: runnables queued to run on the engine's next step (AndEngine-style RunnableHandler).
// Callers add to b while holding this object's monitor.
package d.a.b.d.e;

import java.util.ArrayList;
import java.util.List;

public class a_2 implements d.a.b.d.c_2 {
    /** The queued runnables. */
    public final List<Runnable> b = new ArrayList<Runnable>();

    @Override
    public void N(float secondsElapsed) {
        List<Runnable> due;
        synchronized (this) {
            due = new ArrayList<Runnable>(b);
            b.clear();
        }
        for (Runnable runnable : due) {
            runnable.run();
        }
    }
}
