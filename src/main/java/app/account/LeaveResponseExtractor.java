/*
 * Rx mapping function, shared as INSTANCE, that unwraps a Response into its result cast to
 * LeaveResp; a null Response fails the Kotlin parameter check and throws instead of passing on.
 */
package app.account;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.venti.data.Response;
import io.venti.data.user.LeaveResp;

public final class LeaveResponseExtractor<T, R> implements Function<T, R> {
    public static final LeaveResponseExtractor INSTANCE = new LeaveResponseExtractor();

    public final Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (LeaveResp) response.getResult();
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
