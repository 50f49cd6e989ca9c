package k3.i.b.q.e.k;

import java.util.concurrent.Callable;

/** Stand-in for Crashlytics' worker task wrapper (not served): runs the wrapped task. */
public final class i<T> implements Callable<T> {
    public final h worker;
    public final Callable<T> task;

    public i(h worker, Callable<T> task) {
        this.worker = worker;
        this.task = task;
    }

    @Override
    public T call() throws Exception {
        return this.task.call();
    }
}
