/*
 * Wraps one list of CommunityMeta items, kept intact by @Keep.
 */
package io.venti.data.community

import androidx.annotation.Keep

@Keep
data class CommunityChooseListResp(val communityChooseList: List<CommunityMeta>)
