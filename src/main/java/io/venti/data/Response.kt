/*
 * Pairs a payload of type T with an integer code and a message string.
 */
package io.venti.data

import androidx.annotation.Keep

@Keep
data class Response<T>(val code: Int, val message: String, val result: T)
