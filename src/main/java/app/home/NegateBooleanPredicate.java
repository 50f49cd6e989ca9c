/*
 * Shared predicate that passes only false values, so a filter using it keeps false and drops true;
 * a null value throws a Kotlin NPE.
 */
package app.home;

public final class NegateBooleanPredicate<T> implements io.reactivex.functions.Predicate {
    public static final NegateBooleanPredicate INSTANCE = new NegateBooleanPredicate<>();

    @Override
    public boolean test(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            return !bool.booleanValue();
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
