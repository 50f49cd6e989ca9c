/*
 * Holds the embed HTML for a YouTube player, kept from shrinking by @Keep.
 */
package io.venti.data.youtube

import androidx.annotation.Keep

@Keep
data class YoutubePlayer(
  val embedHtml: String
)
