package app.upload;

import c.b.x.i;

import io.venti.data.Response;

import java.util.HashMap;

/**
 * Same as UploadResultMapper: throws on a null response, otherwise casts the result to HashMap.
 */
public final class HashMapResultMapper<T, R> implements i<T, R> {
    public static final HashMapResultMapper INSTANCE = new HashMapResultMapper<>();

    @Override
    public Object apply(Object o) {
        Response it = (Response) o;
        if (it == null) {
            d6.r.c.g.g("it");
            throw null;
        }
        return (HashMap) it.getResult();
    }
}
