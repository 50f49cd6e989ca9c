/*
 * Stateless RxJava function that returns a Response's result cast to HashMap; the cast checks only
 * the raw type, not the key or value types.
 */
package app.upload;

import io.reactivex.functions.Function;

import io.venti.data.Response;

import java.util.HashMap;

public final class HashMapResultMapper<T, R> implements Function<T, R> {
    public static final HashMapResultMapper INSTANCE = new HashMapResultMapper<>();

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
