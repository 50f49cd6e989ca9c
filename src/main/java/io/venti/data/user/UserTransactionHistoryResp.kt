/*
 * Holds a list of coin transactions together with a coin amount, an allowMore flag and a lastSeq
 * value.
 */
package io.venti.data.user

import androidx.annotation.Keep

@Keep
data class UserTransactionHistoryResp(
    val allowMore: Boolean,
    val coinAmount: Int,
    val coinTransactionList: List<io.venti.data.user.TransactionMeta>,
    val lastSeq: Long,
)
