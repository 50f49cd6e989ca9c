package io.venti.data.noti

import androidx.annotation.Keep

/**
 * Noti subclass whose data-class equality and copy rest on one Int.
 */
@Keep
data class NotiReply(
        val placeholder: Int = 0
) : Noti()
