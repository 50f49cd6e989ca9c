/*
 * RxJava mapping function that turns a UserKey into true when its user type is anything other than
 * GUEST. UserStore.observeNotGuest maps keys through INSTANCE. A null key throws.
 */
package app.account;

import io.venti.data.user.UserKey;

public final class NotGuestFilter<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final NotGuestFilter INSTANCE = new NotGuestFilter();

    @Override
    public final Object apply(Object o) {
        UserKey userKey = (UserKey) o;
        if (userKey != null) {
            return Boolean.valueOf(userKey.getUserType() != UserRole.GUEST);
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
