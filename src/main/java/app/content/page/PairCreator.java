/*
 * Puts a Boolean and a RequestLoginEvent into a kotlin.Pair in that order, the shape that
 * NotBlockedFilter and ActionResultHandler cast to. A null first or second argument throws through
 * the Kotlin not-null check naming "a" or "b".
 */
package app.content.page;

import app.common.ui.RequestLoginEvent;

/**
 * Combines the two values into a pair.
 */
public final class PairCreator<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public static final PairCreator INSTANCE = new PairCreator<>();

    public PairCreator() {
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        RequestLoginEvent requestLoginEvent = (RequestLoginEvent) obj2;
        if (bool != null) {
            if (requestLoginEvent == null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "b");
                throw null;
            }
            return new kotlin.Pair<>(bool, requestLoginEvent);
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "a");
        throw null;
    }
}
