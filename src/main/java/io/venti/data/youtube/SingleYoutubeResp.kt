/*
 * Wraps SingleYoutube items with paging counts but no page tokens.
 */
package io.venti.data.youtube

import androidx.annotation.Keep

@Keep
data class SingleYoutubeResp(
    val pageInfo: PageInfo,
    val items: List<SingleYoutube>
)
