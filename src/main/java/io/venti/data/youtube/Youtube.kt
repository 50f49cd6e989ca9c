/*
 * Models a YouTube API resource for Gson, with a nested snippet, thumbnails, statistics and
 * content details. Each nullable underscored field carries the JSON name, and a matching non-null
 * property reads it, falling back to an empty string or a shared EMPTY instance when the field is
 * null. Callers read the non-underscored properties so they never handle null. Each EMPTY
 * companion is one shared instance built from blank strings and zeros.
 */
package io.venti.data.youtube

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
open class Youtube(
  @SerializedName("kind") val _kind: String? = "",
  @SerializedName("snippet") val _snippet: Snippet? = Snippet.EMPTY,
  @SerializedName("statistics") val _statistics: Statistics? = Statistics.EMPTY,
  @SerializedName("contentDetails") val _contentDetails: ContentDetails? = ContentDetails.EMPTY
) {
  /**
   * A JSON null, or a field Gson leaves unset, reaches the underscored field as null, so each
   * getter substitutes a default on every read.
   */
  val contentDetails: ContentDetails get() = _contentDetails ?: ContentDetails.EMPTY
  val kind: String get() = _kind ?: ""
  val snippet: Snippet get() = _snippet ?: Snippet.EMPTY
  val statistics: Statistics get() = _statistics ?: Statistics.EMPTY

  @Keep
  data class Snippet(
    @SerializedName("title") val _title: String? = "",
    @SerializedName("description") val _description: String? = "",
    @SerializedName("channelTitle") val _channelTitle: String? = "",
    @SerializedName("channelId") val _channelId: String? = "",
    @SerializedName("publishedAt") val _publishedAt: String? = "",
    @SerializedName("thumbnails") val _thumbnails: Thumbnails? = Thumbnails.EMPTY,
  ) {
    companion object {
      val EMPTY = Snippet()
    }

    val channelId: String get() = _channelId ?: ""
    val channelTitle: String get() = _channelTitle ?: ""
    val description: String get() = _description ?: ""
    val publishedAt: String get() = _publishedAt ?: ""
    val thumbnails: Thumbnails get() = _thumbnails ?: Thumbnails.EMPTY
    val title: String get() = _title ?: ""
  }

  @Keep
  data class Thumbnails constructor(
    @SerializedName("default") val _default: Thumbnail?,
    @SerializedName("medium") val _medium: Thumbnail?
  ) {
    companion object {
      val EMPTY = Thumbnails(Thumbnail.EMPTY, Thumbnail.EMPTY)
    }

    val default: Thumbnail get() = _default ?: Thumbnail.EMPTY
    val medium: Thumbnail get() = _medium ?: Thumbnail.EMPTY
    /**
     * Picks the medium thumbnail, then the default one, then EMPTY; with medium null and default
     * present, the default one is returned.
     */
    val thumbnail: Thumbnail get() = _medium ?: _default ?: Thumbnail.EMPTY
  }

  @Keep
  data class Thumbnail constructor(
    val url: String,
    val width: Int,
    val height: Int
  ) {
    companion object {
      val EMPTY = Thumbnail("", 0, 0)
    }
  }

  /**
   * These counts are plain Ints with no null-fallback getters, unlike the wrapped fields above.
   */
  @Keep
  data class Statistics constructor(
    val viewCount: Int,
    val likeCount: Int,
    val dislikeCount: Int,
    val favoriteCount: Int,
    val commentCount: Int
  ) {
    companion object {
      val EMPTY = Statistics(0, 0, 0, 0, 0)
    }
  }

  @Keep
  data class ContentDetails constructor(
    val duration: String
  ) {
    companion object {
      val EMPTY = ContentDetails("")
    }
  }
}
