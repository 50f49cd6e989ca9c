/*
 * Carries community name, type, two image paths and description, without an id.
 */
package io.venti.data.community

import androidx.annotation.Keep

@Keep
data class CommunityCreateReq(val communityName: String, val communityType: Int, val backgroundImagePath: String,
                              val roundLogoImagePath: String, val description: String)
