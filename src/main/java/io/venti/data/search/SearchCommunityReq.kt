package io.venti.data.search

import androidx.annotation.Keep

/** 社区搜索请求 */
@Keep
data class SearchCommunityReq(
  val keyword: String,
  val fromSeq: Long = 0,
  val size: Long = 30
)
