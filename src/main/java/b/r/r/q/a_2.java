package b.r.r.q;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class a_2 implements Runnable {

    public final ConstraintTrackingWorker c;
    public final c.d.c.a.a.a_2 b;

    public a_2(ConstraintTrackingWorker worker, c.d.c.a.a.a_2 completer) {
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
