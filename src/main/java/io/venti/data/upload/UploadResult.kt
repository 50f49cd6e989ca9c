/*
 * Wraps the uploaded-file results, one UploadFileResult per entry.
 */
package io.venti.data.upload

import androidx.annotation.Keep

@Keep
data class UploadResult(val list: List<UploadFileResult>)
