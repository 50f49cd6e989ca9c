package app.cache;

import c.b.x.Function;

import d6.r.c.Intrinsics;

import io.venti.data.Response;
import io.venti.data.noti.NotiListResp;

/**
 * Pulls the notification list out of the response; a null response throws.
 */
public final class NotiListMapper<T, R> implements Function<T, R> {
    public static final NotiListMapper INSTANCE = new NotiListMapper<>();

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
