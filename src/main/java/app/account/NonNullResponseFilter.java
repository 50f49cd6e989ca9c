/*
 * Shared Rx function that answers Boolean.TRUE for any non-null Response without looking inside
 * it; a null Response fails the Kotlin parameter check and throws.
 */
package app.account;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.venti.data.Response;

public final class NonNullResponseFilter<T, R> implements Function<T, R> {
    public static final NonNullResponseFilter INSTANCE = new NonNullResponseFilter();

    public final Object apply(Object obj) {
        if (((Response) obj) != null) {
            return Boolean.TRUE;
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
