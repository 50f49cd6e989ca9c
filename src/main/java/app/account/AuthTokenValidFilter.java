/*
 * Rx function yielding true only when neither the token nor the refresh token of an AuthToken
 * equals the empty string; a null field still passes, and a null AuthToken throws.
 */
package app.account;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.venti.data.user.AuthToken;

public final class AuthTokenValidFilter<T, R> implements Function<T, R> {
    public static final AuthTokenValidFilter INSTANCE = new AuthTokenValidFilter();

    public final Object apply(Object obj) {
        AuthToken authToken = (AuthToken) obj;
        if (authToken != null) {
            return !Intrinsics.areEqual(authToken.getToken(), "") && !Intrinsics.areEqual(authToken.getRefreshToken(), "");
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
