/*
 * Paging counts of a response, held as strings, not numbers.
 */
package io.venti.data.youtube

import androidx.annotation.Keep

@Keep
data class PageInfo(
    val totalResults: String,
    val resultsPerPage: String
)
