/*
 * Unwraps the upload Response into its HashMap result; UploadManager.upload applies this INSTANCE
 * to the uploadFiles call. Key and value types are not checked at runtime.
 */
package app.upload;

import io.reactivex.functions.Function;

import io.venti.data.Response;

import java.util.HashMap;

public final class UploadResultMapper<T, R> implements Function<T, R> {
    public static final UploadResultMapper INSTANCE = new UploadResultMapper<>();

    @Override
    public Object apply(Object o) {
        Response it = (Response) o;
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
            throw null;
        }
        return (HashMap) it.getResult();
    }
}
