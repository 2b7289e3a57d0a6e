/*
 * Runnable bound to a ConstraintTrackingWorker and a future. While holding the lock object in the
 * worker's field c, it calls b() on the worker when its d flag is set, and otherwise passes the
 * future to e.l(). Checking d and acting under that same lock keeps both steps together for any
 * other code locking c.c.
 */
package b.r.r.q;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import com.google.common.util.concurrent.ListenableFuture;

public class a_2 implements Runnable {

    public final ConstraintTrackingWorker c;
    public final ListenableFuture<?> b;

    public a_2(ConstraintTrackingWorker worker, ListenableFuture<?> completer) {
        this.c = worker;
        this.b = completer;
    }

    @Override
    public void run() {
        synchronized (c.c) {
            if (c.d) {
                c.b();
            } else {
                c.e.l(b);
            }
        }
    }
}
