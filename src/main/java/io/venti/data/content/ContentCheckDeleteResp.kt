/*
 * Holds a single flag, deleted, that reports the result of a content deletion check.
 */
package io.venti.data.content

import androidx.annotation.Keep

@Keep
data class ContentCheckDeleteResp(
    val deleted: Boolean,
)
