/*
 * Unwraps a home response to its result through one shared raw-typed instance.
 */
package app.home2;

import io.reactivex.functions.Function;

import io.venti.data.Response;
import io.venti.data.common.HomeResp;

public final class HomeMapper<T, R> implements Function<Response<HomeResp>, HomeResp> {
    public static final HomeMapper INSTANCE = new HomeMapper();

    @Override
    public HomeResp apply(Response<HomeResp> it) {
        return it.getResult();
    }
}
