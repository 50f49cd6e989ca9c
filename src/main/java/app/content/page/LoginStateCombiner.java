/*
 * Stateless shared Function3 that packs a login flag, a RequestLoginEvent and a joined flag into
 * Pair(loggedIn, RequestJoin(event, joined)), so Rx operators combining three streams emit one
 * value; any null input throws before the pair is built.
 */
package app.content.page;

import app.common.ui.RequestLoginEvent;
import io.reactivex.functions.Function3;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class LoginStateCombiner<T1, T2, T3, R> implements Function3 {
    public static final LoginStateCombiner INSTANCE = new LoginStateCombiner();

    @Override
    public final Object apply(Object first, Object second, Object third) {
        Boolean loggedIn = (Boolean) first;
        RequestLoginEvent requestLoginClick = (RequestLoginEvent) second;
        Boolean joined = (Boolean) third;
        Intrinsics.checkParameterIsNotNull(loggedIn, "loggedIn");
        Intrinsics.checkParameterIsNotNull(requestLoginClick, "requestLoginClick");
        Intrinsics.checkParameterIsNotNull(joined, "joined");
        return new Pair(loggedIn, new RequestJoin(requestLoginClick, joined));
    }
}
