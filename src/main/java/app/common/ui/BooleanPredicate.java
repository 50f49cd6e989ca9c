package app.common.ui;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes only non-null true Booleans; a null input fails through the "it" null check instead of
 * being treated as false.
 */
public final class BooleanPredicate<T> implements Predicate {
    public static final BooleanPredicate instance = new BooleanPredicate<>();

    @Override
    public boolean test(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool == null) {
            Intrinsics.checkParameterIsNotNull(null, "it");
            throw null;
        }
        return bool.booleanValue();
    }
}
