package app.di;

public final class BehaviorSubjectProvider implements b6.d.c_2 {
    public static final BehaviorSubjectProvider INSTANCE = new BehaviorSubjectProvider();

    @Override
    public Object get() {
        // A fresh subject per call, so separate injections never share emitted values.
        c.b.d0.a subject = new c.b.d0.a<>();
        k3.k.b.c.f.d.a.k(subject, "Cannot return null from a non-@Nullable @Provides method");
        return subject;
    }
}
