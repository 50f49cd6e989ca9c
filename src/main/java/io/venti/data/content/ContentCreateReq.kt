/*
 * Bundles everything needed to create one content item in a community: media paths, dimensions,
 * duration, description and type. Only gifPath and youtubeContentInfo may be null.
 */
package io.venti.data.content

import androidx.annotation.Keep

@Keep
data class ContentCreateReq(
    val communityId: Long,
    val coverImagePath: String,
    val gifPath: String?,
    val videoPath: String,
    val videoDuration: Long,
    val description: String,
    val contentType: Int,
    val coverWidth: Int,
    val coverHeight: Int,
    val videoWidth: Int,
    val videoHeight: Int,
    val youtubeContentInfo: YoutubeContentInfo?,
)
