/*
 * Request body for reporting a content item, identified by id alone.
 */
package io.venti.data.content

import androidx.annotation.Keep

@Keep
data class ContentReportReq(
    val contentId: Long
)
