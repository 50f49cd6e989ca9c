/*
 * Stateless BiFunction, shared as INSTANCE, that pairs a Boolean with a RequestLoginEvent in that
 * order, the shape EnabledPairFilter reads; a null first or second argument throws, naming it "a"
 * or "b".
 */
package app.profile;

import app.common.ui.RequestLoginEvent;

public final class PairZipper2<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public static final PairZipper2 INSTANCE = new PairZipper2<>();

    @Override
    public Object apply(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        RequestLoginEvent requestLoginEvent = (RequestLoginEvent) obj2;
        if (bool == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "a");
            throw null;
        } else if (requestLoginEvent != null) {
            return new kotlin.Pair<>(bool, requestLoginEvent);
        } else {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "b");
            throw null;
        }
    }
}
