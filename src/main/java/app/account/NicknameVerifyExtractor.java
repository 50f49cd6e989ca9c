/*
 * Shared Rx mapping function that returns a Response's result cast to UserVerifyResp, used by
 * UserRepository.verifyNickname, which stores nothing locally; a null Response throws at the
 * Kotlin parameter check.
 */
package app.account;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.venti.data.Response;
import io.venti.data.user.UserVerifyResp;

public final class NicknameVerifyExtractor<T, R> implements Function<T, R> {
    public static final NicknameVerifyExtractor INSTANCE = new NicknameVerifyExtractor();

    public final Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (UserVerifyResp) response.getResult();
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
