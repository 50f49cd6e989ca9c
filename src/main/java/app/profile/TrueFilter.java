/*
 * A predicate that uses a Boolean as its own result, so only true values pass on; a null value
 * throws instead of being dropped.
 */
package app.profile;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class TrueFilter<T> implements Predicate {
    public static final TrueFilter INSTANCE = new TrueFilter();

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
