package k3.i.b.q.e.k;

import java.util.concurrent.Callable;

/** Stand-in for Crashlytics' background worker (not served): b(task) = submit, run at once here. */
public final class h {
    public <T> T b(Callable<T> task) {
        try {
            return task.call();
        } catch (Exception e) {
            return null;
        }
    }
}
