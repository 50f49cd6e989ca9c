package app.account;

import c.b.x.Function;
import d6.r.c.Intrinsics;
import io.venti.data.Response;
import io.venti.data.user.LogoutResp;

/**
 * Unwraps a Response into its LogoutResp result.
 */
public final class LogoutRespExtractor<T, R> implements Function<T, R> {
    public static final LogoutRespExtractor INSTANCE = new LogoutRespExtractor();

    public final Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (LogoutResp) response.getResult();
        }
        Intrinsics.g("it");
        throw null;
    }
}
