/*
 * RxJava mapping function that unwraps a Response to its result, cast to UserVerifyResp. It fits
 * verifyNickname and verifyUsername in UserApi. A null response throws.
 */
package app.account;

import io.venti.data.Response;
import io.venti.data.user.UserVerifyResp;

public final class VerifyResultMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final VerifyResultMapper INSTANCE = new VerifyResultMapper();

    @Override
    public final Object apply(Object o) {
        Response it = (Response) o;
        if (it != null) {
            return (UserVerifyResp) it.getResult();
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
