package k3.i.b.q.e;

/** Stand-in for Crashlytics' logger (obfuscated k3.i.b.q.e.b; not served): c = the logger, d(msg) = debug. */
public final class b {
    public static final b c = new b();

    public void d(String message) {
        android.util.Log.d("FirebaseCrashlytics", message);
    }
}
