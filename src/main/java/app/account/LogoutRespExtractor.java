/*
 * Shared Rx mapping function that pulls the LogoutResp out of a Response's result, which
 * UserRepository.logout then hands to LogoutHandler; a null Response throws at the Kotlin
 * parameter check.
 */
package app.account;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.venti.data.Response;
import io.venti.data.user.LogoutResp;

public final class LogoutRespExtractor<T, R> implements Function<T, R> {
    public static final LogoutRespExtractor INSTANCE = new LogoutRespExtractor();

    public final Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (LogoutResp) response.getResult();
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
