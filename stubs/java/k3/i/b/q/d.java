package k3.i.b.q;

import k3.i.b.q.e.k.i0;

/**
 * Stand-in for FirebaseCrashlytics (obfuscated k3.i.b.q.d; Firebase Crashlytics is not served):
 * a() = getInstance(), b(msg) = log(msg); the core's controller records non-fatals in memory.
 */
public final class d {
    private static final d INSTANCE = new d();

    public final i0 a = new i0();
    public final java.util.List<String> logs = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static d a() {
        return INSTANCE;
    }

    public void b(String message) {
        this.logs.add(message);
    }
}
