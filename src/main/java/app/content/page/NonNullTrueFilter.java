/*
 * Shared stateless predicate that passes a Boolean stream item only when it is true; false is
 * dropped and null throws.
 */
package app.content.page;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class NonNullTrueFilter<T> implements Predicate {
    public static final NonNullTrueFilter INSTANCE = new NonNullTrueFilter<>();

    @Override
    public boolean test(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            return bool.booleanValue();
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
