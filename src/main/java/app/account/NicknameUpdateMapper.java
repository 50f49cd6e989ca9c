/*
 * Shared Rx mapping function that discards the Response of a nickname update and emits
 * Boolean.TRUE, so success reads as true; a null Response throws at the Kotlin parameter check.
 */
package app.account;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.venti.data.Response;

public final class NicknameUpdateMapper<T, R> implements Function<T, R> {
    public static final NicknameUpdateMapper INSTANCE = new NicknameUpdateMapper();

    public final Object apply(Object obj) {
        if (((Response) obj) != null) {
            return Boolean.TRUE;
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
