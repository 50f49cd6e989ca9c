/*
 * Holds the int block status code returned for a block action.
 */
package io.venti.data.community

import androidx.annotation.Keep

@Keep
data class CommunityUserBlockResp(val blockStatus: Int)
