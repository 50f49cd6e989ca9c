/*
 * Pairs a content id with the description text to apply in an edit.
 */
package io.venti.data.content

import androidx.annotation.Keep

@Keep
data class ContentEditReq(val contentId: Long, val description: String)
