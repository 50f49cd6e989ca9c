/*
 * Same fields as CommunityCreateReq plus communityId, but type precedes name, so positional
 * construction differs.
 */
package io.venti.data.community

import androidx.annotation.Keep

@Keep
data class CommunityEditReq(val communityId: Long, val communityType: Int, val communityName: String,
                            val backgroundImagePath: String, val roundLogoImagePath: String, val description: String)
