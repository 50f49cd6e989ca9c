package io.venti.data.content

import androidx.annotation.Keep

//上下票
@Keep
data class ContentReq(
    val contentId: Long,
    val voteType: Int,// 投票类型
    val voteActionType: Int// 用户对票的操作类型
)
