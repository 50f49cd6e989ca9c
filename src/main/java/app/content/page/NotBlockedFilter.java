/*
 * Expects a Pair whose second element is a RequestLoginEvent. ActionResultHandler sets isConsumed
 * on each event it handles, so those events are filtered out here. A null value throws.
 */
package app.content.page;

import app.common.ui.RequestLoginEvent;

/**
 * Passes only pairs whose login request event has not been consumed yet
 */
public final class NotBlockedFilter<T> implements io.reactivex.functions.Predicate {
    public static final NotBlockedFilter INSTANCE = new NotBlockedFilter<>();

    public NotBlockedFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        kotlin.Pair pair = (kotlin.Pair) obj;
        if (pair != null) {
            return !((RequestLoginEvent) pair.getSecond()).isConsumed;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
