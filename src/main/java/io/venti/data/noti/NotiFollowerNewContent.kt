/*
 * Noti subclass whose only field is an Int that defaults to zero.
 */
package io.venti.data.noti

import androidx.annotation.Keep

@Keep
data class NotiFollowerNewContent(
        val placeholder: Int = 0
) : Noti()
