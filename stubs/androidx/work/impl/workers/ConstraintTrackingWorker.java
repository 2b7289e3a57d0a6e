// Stand-in for androidx WorkManager's ConstraintTrackingWorker, with only the members the residue
// b/r/r/q/a_2.java uses: the lock (`c`), the constraints-unmet flag (`d`), the result future (`e`)
// and setFutureRetry (`b`). Nothing in the game schedules work, so it has no job.
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker {

    public final Object c = new Object();
    public volatile boolean d;
    /**
     * Never completed in this stub. In WorkManager, the worker sets this future to a success,
     * failure or retry result.
     */
    public final SettableFuture e = new SettableFuture();

    /** setFutureRetry: no work runs here, so there is nothing to retry. */
    public void b() {
    }
}
