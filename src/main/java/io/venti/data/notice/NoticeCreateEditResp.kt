/*
 * Wraps the single notice returned after creating or editing one.
 */
package io.venti.data.notice

import androidx.annotation.Keep

@Keep
data class NoticeCreateEditResp(
    val notice: NoticeMeta
)
