/*
 * Does the same unwrapping as LoginRespExtractor: the result of a Response is returned cast to
 * LoginResp, through one shared INSTANCE, and a null Response throws at the parameter check.
 */
package app.account;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.venti.data.Response;
import io.venti.data.user.LoginResp;

public final class LoginResponseExtractor<T, R> implements Function<T, R> {
    public static final LoginResponseExtractor INSTANCE = new LoginResponseExtractor();

    public final Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (LoginResp) response.getResult();
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
