package io.venti.data.reply

import androidx.annotation.Keep

/** 回复的点赞/踩请求 */
@Keep
data class ReplyVoteReq(
  val replyId: Long,
  val voteActionType: Int,
  val voteType: Int
)
