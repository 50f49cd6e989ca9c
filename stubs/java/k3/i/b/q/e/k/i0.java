package k3.i.b.q.e.k;

/** Stand-in for CrashlyticsCore (Firebase Crashlytics is not served): g = its controller. */
public final class i0 {
    public final v g = new v();
}
