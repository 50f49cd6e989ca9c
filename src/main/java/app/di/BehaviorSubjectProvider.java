/*
 * Each get creates a fresh BehaviorSubject with no initial value, so its subscribers receive
 * nothing until the first onNext; INSTANCE holds no state.
 */
package app.di;

public final class BehaviorSubjectProvider implements dagger.internal.Factory {
    public static final BehaviorSubjectProvider INSTANCE = new BehaviorSubjectProvider();

    @Override
    public Object get() {
        io.reactivex.subjects.BehaviorSubject subject = io.reactivex.subjects.BehaviorSubject.create();
        k3.k.b.c.f.d.a.k(subject, "Cannot return null from a non-@Nullable @Provides method");
        return subject;
    }
}
