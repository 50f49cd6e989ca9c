/*
 * Wraps the CommunityMeta returned in a community write response.
 */
package io.venti.data.community

import androidx.annotation.Keep

@Keep
data class CommunityWriteResp(
    val community: CommunityMeta
)
