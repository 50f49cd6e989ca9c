/*
 * Noti subclass with a single Int, zero by default; equality compares that value.
 */
package io.venti.data.noti

import androidx.annotation.Keep

@Keep
data class NotiLike(
        val placeholder: Int = 0
) : Noti()
