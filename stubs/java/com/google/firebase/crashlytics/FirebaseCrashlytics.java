package com.google.firebase.crashlytics;

import java.util.Date;

/**
 * Stand-in for FirebaseCrashlytics (Firebase Crashlytics is not served): log and recordException
 * go to the in-memory crash log of the obfuscated stand-in k3.i.b.q.d that the Java callers use.
 */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        k3.i.b.q.d.a().b(message);
    }

    public void recordException(Throwable error) {
        k3.i.b.q.e.k.v controller = k3.i.b.q.d.a().a.g;
        k3.d.b.a.a.M(controller.f_3, new k3.i.b.q.e.k.n(controller, new Date(), error, Thread.currentThread()));
    }
}
