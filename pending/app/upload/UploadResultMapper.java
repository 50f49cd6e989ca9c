package app.upload;

import c.b.x.i;

import io.venti.data.Response;

import java.util.HashMap;

/**
 * Returns the upload result map keyed by name; throws on a null response.
 */
public final class UploadResultMapper<T, R> implements i<T, R> {
    public static final UploadResultMapper INSTANCE = new UploadResultMapper<>();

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
