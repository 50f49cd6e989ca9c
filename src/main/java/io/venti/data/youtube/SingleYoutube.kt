/*
 * Item with a string id and a player field that may be null.
 */
package io.venti.data.youtube

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SingleYoutube(
    @SerializedName("id")
    val _id: String,
    val player: YoutubePlayer?
) : Youtube()
