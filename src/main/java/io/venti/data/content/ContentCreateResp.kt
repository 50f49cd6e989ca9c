/*
 * Wraps the ContentMeta that describes the created content in its single field, content.
 */
package io.venti.data.content

import androidx.annotation.Keep

@Keep
data class ContentCreateResp(
    val content: ContentMeta
)
