/*
 * Stateless predicate, shared as INSTANCE, that passes a pair only while its second element, a
 * RequestLoginEvent, is not yet consumed; a null pair throws.
 */
package app.profile;

import app.common.ui.RequestLoginEvent;

public final class EnabledPairFilter<T> implements io.reactivex.functions.Predicate {
    public static final EnabledPairFilter INSTANCE = new EnabledPairFilter<>();

    @Override
    public boolean test(Object obj) {
        kotlin.Pair fVar2 = (kotlin.Pair) obj;
        if (fVar2 == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
            throw null;
        }
        return !((RequestLoginEvent) fVar2.getSecond()).isConsumed;
    }
}
