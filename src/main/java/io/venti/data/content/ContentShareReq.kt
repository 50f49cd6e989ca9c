/*
 * Request body identifying a shared content item by its id alone.
 */
package io.venti.data.content

import androidx.annotation.Keep

@Keep
data class ContentShareReq(
    val contentId: Long
)
