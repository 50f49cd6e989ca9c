/*
 * Pairs the latest logged-in flag with the latest login request event for combineLatest in
 * LoginViewModelFactory; a null on either side throws a Kotlin NPE naming it.
 */
package app.home;

import app.common.ui.RequestLoginEvent;

public final class LoginCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public static final LoginCombiner INSTANCE = new LoginCombiner<>();

    @Override
    public Object apply(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        RequestLoginEvent requestLoginEvent = (RequestLoginEvent) obj2;
        if (bool == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("loggedIn");
            throw null;
        } else if (requestLoginEvent != null) {
            // The first element is the logged-in flag, the second the event LoginStateConsumer
            // reads.
            return new kotlin.Pair<>(bool, requestLoginEvent);
        } else {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("click");
            throw null;
        }
    }
}
