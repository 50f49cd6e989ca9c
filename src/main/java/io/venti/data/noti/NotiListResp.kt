package io.venti.data.noti

import androidx.annotation.Keep

/**
 * Groups a list of Noti items with an allowMore flag and lastSeq number.
 */
@Keep
data class NotiListResp(
        val allowMore: Boolean,
        val lastSeq: Long,
        val notificationList: List<Noti>
)
