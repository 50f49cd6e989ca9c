/*
 * Same page shape as PopularYoutubeResp, but holding SearchYoutube items.
 */
package io.venti.data.youtube

import androidx.annotation.Keep

@Keep
data class SearchYoutubeResp(
    val pageInfo: PageInfo,
    val items: List<SearchYoutube>,
    val prevPageToken: String,
    val nextPageToken: String
)
