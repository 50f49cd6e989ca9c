/*
 * An item whose JSON "id" is an object, unlike PopularYoutube; videoId unwraps it.
 */
package io.venti.data.youtube

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchYoutube(
    @SerializedName("id")
    val _id: Id
) : Youtube() {
    val videoId: String
        get() = _id.videoId

    /**
     * Shape of that nested id object.
     */
    @Keep
    data class Id(
        val kind: String,
        val videoId: String
    )
}
