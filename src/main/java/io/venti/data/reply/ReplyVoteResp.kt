package io.venti.data.reply

import androidx.annotation.Keep

/** 回复投票（点赞/踩）响应 */
@Keep
data class ReplyVoteResp(
  val downvoteCount: Int,
  val downvoted: Boolean,
  val upvoteCount: Int,
  val upvoted: Boolean
)
