/*
 * Holds the path reported for one uploaded file.
 */
package io.venti.data.upload

import androidx.annotation.Keep

@Keep
data class UploadFileResult(val uploadPath: String)
