/*
 * Request body pairing a content id with its play count and play time.
 */
package io.venti.data.content

import androidx.annotation.Keep

@Keep
data class ContentViewReq(
    val contentId: Long,
    val playCount: Int,
    val playTime: Int
)
