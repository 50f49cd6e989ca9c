package app.account;

import c.b.x.Function;
import d6.r.c.Intrinsics;
import io.venti.data.Response;
import io.venti.data.user.UserMyResp;

/**
 * Unwraps a Response into its UserMyResp result.
 */
public final class MyProfileExtractor<T, R> implements Function<T, R> {
    public static final MyProfileExtractor INSTANCE = new MyProfileExtractor();

    public final Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (UserMyResp) response.getResult();
        }
        Intrinsics.g("it");
        throw null;
    }
}
