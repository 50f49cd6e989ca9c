package app.auth;

import io.reactivex.functions.Function;

/**
 * Identity mapper of the refresh path (".map { it }" in AuthErrorHandler): the response passes
 * through unchanged.
 */
public final class ResponseMapper<T> implements Function<T, T> {
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    @Override
    public T apply(T response) {
        return response;
    }
}
