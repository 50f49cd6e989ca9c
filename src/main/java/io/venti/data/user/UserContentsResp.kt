/*
 * Response with a mutable list of content entries, an allowMore flag and lastSeq.
 */
package io.venti.data.user

import androidx.annotation.Keep

import io.venti.data.content.ContentMeta

@Keep
data class UserContentsResp(
    val allowMore: Boolean,
    val contentList: MutableList<ContentMeta>,
    val lastSeq: Long,
)
