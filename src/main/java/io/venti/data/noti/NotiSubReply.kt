package io.venti.data.noti

import androidx.annotation.Keep

/**
 * Carries no data. The default constructor argument allows instances to be created by reflection
 * without parameters.
 */
@Keep
data class NotiSubReply(
        val placeholder: Int = 0
) : Noti()
