package k3.i.b.q.e.k;

/**
 * Stand-in for CrashlyticsController (Firebase Crashlytics is not served): b_3 = its context (none
 * here), e_3 = the user metadata, f_3 = its background worker; non-fatal errors and the custom keys
 * written through it are kept in memory.
 */
public final class v {
    public final android.content.Context b_3 = null;
    public final UserMetadata e_3 = new UserMetadata();
    public final h f_3 = new h();
    public final java.util.List<Throwable> nonFatals = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final java.util.Map<String, String> savedKeys = new java.util.concurrent.ConcurrentHashMap<>();

    /** Stand-in for Crashlytics' user metadata: c(key, value) = set a custom key, a() = the keys set. */
    public static final class UserMetadata {
        private final java.util.Map<String, String> keys = new java.util.HashMap<>();

        public synchronized void c(String key, String value) {
            if (key == null) {
                throw new IllegalArgumentException("Custom attribute key must not be null.");
            }
            this.keys.put(key.trim(), value);
        }

        public synchronized java.util.Map<String, String> a() {
            return new java.util.HashMap<>(this.keys);
        }
    }
}
