/*
 * Shared Rx mapping function that unwraps one page of the user's contents from a Response, cast to
 * UserContentsResp, for UserRepository.fetchMyContents$default; a null Response throws at the
 * parameter check.
 */
package app.account;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.venti.data.Response;
import io.venti.data.user.UserContentsResp;

public final class UserContentsExtractor<T, R> implements Function<T, R> {
    public static final UserContentsExtractor INSTANCE = new UserContentsExtractor();

    public final Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (UserContentsResp) response.getResult();
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
