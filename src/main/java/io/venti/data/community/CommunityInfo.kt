/*
 * Links a community to owner and list ids; orderAt defaults to construction time in epoch
 * milliseconds.
 */
package io.venti.data.community

import androidx.annotation.Keep

@Keep
data class CommunityInfo(
    val communityId: Long,
    val ownerId: String,
    val listId: String,
    val orderAt: Long = System.currentTimeMillis()
)
