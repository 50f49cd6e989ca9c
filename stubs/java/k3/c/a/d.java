package k3.c.a;

/**
 * Stand-in for Amplitude's client as the shrunk build calls it (obfuscated k3.c.a.d; the SDK is not
 * served): c(caller) the pre-call check, l(task) runs a task on the log thread (at once here), userId
 * the id set through {@link j}.
 */
public class d {
    public volatile String userId;

    public boolean c(String caller) {
        return true;
    }

    public void l(Runnable task) {
        task.run();
    }
}
