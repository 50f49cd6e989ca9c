/*
 * RxJava mapping function that turns a string into true unless it equals the empty string.
 * UserStore.observeHasAppToken maps through the shared INSTANCE. Null input throws.
 */
package app.account;

public final class NonEmptyFilter<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final NonEmptyFilter INSTANCE = new NonEmptyFilter();

    @Override
    public final Object apply(Object o) {
        String it = (String) o;
        if (it != null) {
            return Boolean.valueOf(!kotlin.jvm.internal.Intrinsics.areEqual(it, ""));
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
