/*
 * Holds one flag saying whether saving is allowed.
 */
package io.venti.data.setting

import androidx.annotation.Keep

@Keep
data class SettingSave(val allowSave: Boolean)
