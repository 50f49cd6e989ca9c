package io.venti.data.search

import androidx.annotation.Keep
import io.venti.data.community.CommunityMeta

/** 社区搜索响应 */
@Keep
data class SearchCommunityResp(
  val allowMore: Boolean,
  val lastSeq: Long,
  val communityList: List<CommunityMeta>
)
