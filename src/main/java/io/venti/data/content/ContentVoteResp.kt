/*
 * Response with the viewer's vote flags and the current up and down vote totals.
 */
package io.venti.data.content

import androidx.annotation.Keep

@Keep
data class ContentVoteResp(
    val upvoted: Boolean,
    val downvoted: Boolean,
    val upvoteCount: Int,
    val downvoteCount: Int
)
