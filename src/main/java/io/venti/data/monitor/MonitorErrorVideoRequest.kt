/*
 * Carries one video path string; @Keep stops shrinkers from removing or renaming it.
 */
package io.venti.data.monitor

import androidx.annotation.Keep

@Keep
data class MonitorErrorVideoRequest(
        val videoPath: String
)
