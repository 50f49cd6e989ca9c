/*
 * Shared Rx mapping function that returns a Response's result cast to UserProfileResp; a null
 * Response fails the Kotlin parameter check, and a result of another type throws
 * ClassCastException.
 */
package app.account;

import io.reactivex.functions.Function;
import io.venti.data.Response;
import io.venti.data.user.UserProfileResp;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileExtractor<T, R> implements Function<T, R> {
    public static final UserProfileExtractor INSTANCE = new UserProfileExtractor();

    public final Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (UserProfileResp) response.getResult();
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
