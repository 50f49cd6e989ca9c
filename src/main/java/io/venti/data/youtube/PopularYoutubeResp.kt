/*
 * A page of PopularYoutube items plus tokens naming adjacent pages.
 */
package io.venti.data.youtube

import androidx.annotation.Keep

@Keep
data class PopularYoutubeResp(
    val pageInfo: PageInfo,
    val items: List<PopularYoutube>,
    val prevPageToken: String,
    val nextPageToken: String
)
