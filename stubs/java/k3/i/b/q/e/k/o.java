package k3.i.b.q.e.k;

import java.util.Map;
import java.util.concurrent.Callable;

/** Stand-in for Crashlytics' write-keys task (not served): stores the custom keys on the controller. */
public final class o implements Callable<Void> {
    public final v controller;
    public final Map<String, String> keys;

    public o(v controller, Map<String, String> keys) {
        this.controller = controller;
        this.keys = keys;
    }

    @Override
    public Void call() {
        this.controller.savedKeys.putAll(this.keys);
        return null;
    }
}
