package app.account;

import c.b.x.Function;
import d6.r.c.Intrinsics;
import io.venti.data.Response;
import io.venti.data.user.LoginResp;

/**
 * Unwraps a Response into the LoginResp it carries.
 */
public final class LoginRespExtractor<T, R> implements Function<T, R> {
    public static final LoginRespExtractor INSTANCE = new LoginRespExtractor();

    public final Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (LoginResp) response.getResult();
        }
        Intrinsics.g("it");
        throw null;
    }
}
