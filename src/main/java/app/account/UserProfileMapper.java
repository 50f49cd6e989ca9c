/*
 * RxJava mapping function that unwraps a Response to its result, cast to UserProfileResp. It fits
 * the profile responses from deleteProfile and updateProfile. A null response throws.
 */
package app.account;

import io.venti.data.Response;
import io.venti.data.user.UserProfileResp;

public final class UserProfileMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final UserProfileMapper INSTANCE = new UserProfileMapper();

    @Override
    public final Object apply(Object o) {
        Response it = (Response) o;
        if (it != null) {
            return (UserProfileResp) it.getResult();
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
