package k3.i.b.q.e.k;

/**
 * Stand-in for CrashlyticsController (Firebase Crashlytics is not served): f_3 = its background
 * worker; non-fatal errors written through it are kept in memory.
 */
public final class v {
    public final h f_3 = new h();
    public final java.util.List<Throwable> nonFatals = new java.util.concurrent.CopyOnWriteArrayList<>();
}
