/*
 * Read-only extension properties give the vote response's upvoted, downvoted and upvoteCount
 * fields the names the content page uses; nothing is computed.
 */
package app.content.page

import io.venti.data.content.ContentVoteResp

/** The vote result the content page merges into its meta: the vote endpoint's result. */
typealias VoteState = ContentVoteResp

val VoteState.isUpVote: Boolean
    get() = upvoted

val VoteState.isDownVote: Boolean
    get() = downvoted

val VoteState.upVoteCount: Int
    get() = upvoteCount
