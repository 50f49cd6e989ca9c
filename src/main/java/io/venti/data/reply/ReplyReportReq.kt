package io.venti.data.reply

import androidx.annotation.Keep

/** 回复举报请求 */
@Keep
data class ReplyReportReq(val replyId: Long)
