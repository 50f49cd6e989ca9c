/*
 * Shared Rx mapping function that returns a Response's result cast to UserMyResp;
 * UserRepository.fetchMyProfile applies it before saving profile fields, and a null Response
 * throws at the parameter check.
 */
package app.account;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.venti.data.Response;
import io.venti.data.user.UserMyResp;

public final class MyProfileExtractor<T, R> implements Function<T, R> {
    public static final MyProfileExtractor INSTANCE = new MyProfileExtractor();

    public final Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (UserMyResp) response.getResult();
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
