/*
 * Shared Rx mapping function that returns a Response's result cast to UserTransactionHistoryResp,
 * applied in UserRepository.fetchTransactionHistory$default; a null Response throws at the Kotlin
 * parameter check instead of passing on.
 */
package app.account;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.venti.data.Response;
import io.venti.data.user.UserTransactionHistoryResp;

public final class TransactionHistoryExtractor<T, R> implements Function<T, R> {
    public static final TransactionHistoryExtractor INSTANCE = new TransactionHistoryExtractor();

    public final Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (UserTransactionHistoryResp) response.getResult();
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
