/*
 * RxJava filter, shared as INSTANCE, that lets a Boolean item through only when it is true. A null
 * item ends in throw null.
 */
package app.camera.editor;

public final class TruePredicate<T> implements io.reactivex.functions.Predicate {
    public static final TruePredicate INSTANCE = new TruePredicate<>();

    @Override
    public boolean test(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            return bool.booleanValue();
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
