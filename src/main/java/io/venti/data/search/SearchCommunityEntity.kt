/*
 * Holds one community shown in search results, built from a CommunityMeta by parseCommunityMeta,
 * which copies the shared fields and leaves insertedAt at 0 until it is assigned.
 */
package io.venti.data.search

import androidx.annotation.Keep
import io.venti.data.community.CommunityMeta

/** 社区搜索 entity */
@Keep
data class SearchCommunityEntity(
  val communityId: Long,
  val communityName: String?,
  val roundLogoImagePath: String? = null,
  val coverImagePath: String? = null,
  val backgroundImagePath: String? = null,
  val memberCount: Int = 0,
  var insertedAt: Long = 0L
) {
  companion object {
    @JvmStatic
    fun parseCommunityMeta(meta: CommunityMeta): SearchCommunityEntity =
      SearchCommunityEntity(
        communityId = meta.communityId,
        communityName = meta.communityName,
        roundLogoImagePath = meta.roundLogoImagePath,
        coverImagePath = meta.coverImagePath,
        backgroundImagePath = meta.backgroundImagePath,
        memberCount = meta.memberCount
      )
  }
}
