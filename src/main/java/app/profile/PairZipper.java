/*
 * A stateless combiner that pairs a Boolean with a RequestLoginEvent, in that order, into a kotlin
 * Pair, which is the shape NotHandledFilter and FollowActionMapper read.
 */
package app.profile;

import app.common.ui.RequestLoginEvent;
import io.reactivex.functions.BiFunction;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PairZipper<T1, T2, R> implements BiFunction {
    public static final PairZipper INSTANCE = new PairZipper();

    @Override
    public Object apply(Object a, Object b) {
        Boolean bool = (Boolean) a;
        RequestLoginEvent requestLoginEvent = (RequestLoginEvent) b;
        // A null on either side makes the parameter check throw, naming the missing argument "a"
        // or "b".
        if (bool == null) {
            Intrinsics.checkParameterIsNotNull(null, "a");
            throw null;
        } else if (requestLoginEvent != null) {
            return new Pair(bool, requestLoginEvent);
        } else {
            Intrinsics.checkParameterIsNotNull(null, "b");
            throw null;
        }
    }
}
