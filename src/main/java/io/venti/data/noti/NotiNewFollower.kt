package io.venti.data.noti

import androidx.annotation.Keep

/**
 * Noti subclass carrying one Int field that is zero unless given.
 */
@Keep
data class NotiNewFollower(
        val placeholder: Int = 0
) : Noti()
