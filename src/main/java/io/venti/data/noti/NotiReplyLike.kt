package io.venti.data.noti

import androidx.annotation.Keep

/**
 * Noti subclass with one Int field; omitting it at construction gives zero.
 */
@Keep
data class NotiReplyLike(
        val placeholder: Int = 0
) : Noti()
