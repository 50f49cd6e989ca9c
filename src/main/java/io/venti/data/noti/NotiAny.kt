/*
 * Noti subclass with one Int field, zero by default, so no-argument construction works.
 */
package io.venti.data.noti

import androidx.annotation.Keep

@Keep
data class NotiAny(
        val placeholder: Int = 0
) : Noti()
