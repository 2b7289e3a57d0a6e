// Stand-in for androidx WorkManager's SettableFuture, the worker's result future, as used by the
// WorkManager residue b/r/r/q/a_2.java: only setFuture, under the name that file calls (`l`).
package androidx.work.impl.utils.futures;

public class SettableFuture implements c.d.c.a.a.a_2 {

    private c.d.c.a.a.a_2 future;

    /** Makes this future follow `future`; false if it already follows one. */
    public synchronized boolean l(c.d.c.a.a.a_2 future) {
        if (this.future != null) {
            return false;
        }
        this.future = future;
        return true;
    }
}
