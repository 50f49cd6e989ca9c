/*
 * Request body carrying only the id of the targeted content item.
 */
package io.venti.data.content

import androidx.annotation.Keep

@Keep
data class ContentPopularReq(
    val contentId: Long
)
