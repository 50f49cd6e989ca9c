package io.venti.data.noti

import androidx.annotation.Keep

/**
 * Noti subclass with one Int field, zero when no argument is passed.
 */
@Keep
data class NotiUpvoteReach(
        val placeholder: Int = 0
) : Noti()
