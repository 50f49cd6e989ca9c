/*
 * RxJava predicate that passes Integer values of zero or more, so -1 is rejected and 0 passes; a
 * null input throws Kotlin's parameter null-check exception.
 */
package app.reply;

public final class NonNegativePredicate<T> implements io.reactivex.functions.Predicate {
    public static final NonNegativePredicate INSTANCE = new NonNegativePredicate<>();

    public NonNegativePredicate() {
    }

    @Override
    public boolean test(Object o) {
        Integer num = (Integer) o;
        if (num != null) {
            return kotlin.jvm.internal.Intrinsics.compare(num, 0) >= 0;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
