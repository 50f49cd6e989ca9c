/*
 * An item whose JSON "id" is a bare string, which videoId returns unchanged.
 */
package io.venti.data.youtube

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PopularYoutube(
    @SerializedName("id")
    val _id: String
) : Youtube() {
    val videoId: String
        get() = _id
}
