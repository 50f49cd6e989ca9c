/*
 * Carries a numeric score and its reason text as one payload.
 */
package io.venti.data.nps

import androidx.annotation.Keep

@Keep
data class NpsRequest(
    val reason: String,
    val score: Int
)
