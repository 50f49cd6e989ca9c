/*
 * Stateless predicate, shared through the single instance field, that uses a Boolean value as its
 * own test result.
 */
package app.presentation.youtube;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanFilter<T> implements io.reactivex.functions.Predicate {
    public static final BooleanFilter instance = new BooleanFilter<>();

    @Override
    public boolean test(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null value fails the Kotlin not-null check on it and throws rather than returning
        // false.
        if (bool != null) {
            return bool.booleanValue();
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
