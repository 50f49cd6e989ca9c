/*
 * Holds update details: enforce flag, minimum version, title, message, URL.
 */
package io.venti.data.common

import androidx.annotation.Keep

@Keep
data class ReadyUpdate(val enforce: Boolean, val message: String, val minimumVersion: String,
                       val title: String, val url: String)
