/*
 * Holds one page of communities split into joined and browsed lists, plus paging fields.
 */
package io.venti.data.community

import androidx.annotation.Keep

/**
 * allowMore and lastSeq together describe where this page ends.
 */
@Keep
data class CommunityListResp(
    val joinedCommunityList: List<CommunityMeta>,
    val browseCommunityList: List<CommunityMeta>,
    val allowMore: Boolean,
    val lastSeq: Long
)
