package app.cache;

import c.b.x.Function;

import d6.r.c.Intrinsics;

import io.venti.data.Response;
import io.venti.data.noti.NotiListResp;

/**
 * Same unwrapping as NotiListMapper: returns the result, or throws on a null response.
 */
public final class NotiListBodyMapper<T, R> implements Function<T, R> {
    public static final NotiListBodyMapper INSTANCE = new NotiListBodyMapper<>();

    @Override
    public Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (NotiListResp) response.getResult();
        }
        Intrinsics.g("it");
        throw null;
    }
}
