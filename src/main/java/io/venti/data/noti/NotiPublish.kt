package io.venti.data.noti

import androidx.annotation.Keep

/**
 * Noti subclass holding a single Int that starts at zero by default.
 */
@Keep
data class NotiPublish(
        val placeholder: Int = 0
) : Noti()
