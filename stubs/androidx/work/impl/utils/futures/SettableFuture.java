// Stand-in for androidx WorkManager's SettableFuture, the worker's result future, as used by the
// WorkManager residue b/r/r/q/a_2.java: only setFuture, under the name that file calls (`l`).
package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

public class SettableFuture {

    private ListenableFuture<?> future;

    /** Makes this future follow `future`; false if it already follows one. */
    public synchronized boolean l(ListenableFuture<?> future) {
        if (this.future != null) {
            return false;
        }
        // Only stores the future. Unlike WorkManager's SettableFuture, this one never completes
        // from it and offers no way to read a result.
        this.future = future;
        return true;
    }
}
