package k3.i.b.q.e.k;

import java.util.Date;
import java.util.concurrent.Callable;

/** Stand-in for Crashlytics' write-non-fatal task (not served): records the error on the controller. */
public final class n implements Callable<Void> {
    public final v controller;
    public final Date date;
    public final Throwable error;
    public final Thread thread;

    public n(v controller, Date date, Throwable error, Thread thread) {
        this.controller = controller;
        this.date = date;
        this.error = error;
        this.thread = thread;
    }

    @Override
    public Void call() {
        this.controller.nonFatals.add(this.error);
        return null;
    }
}
