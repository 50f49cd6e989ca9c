/*
 * Logging functions that Java can call as static methods; log, d and debug all write at debug
 * level, and error writes at error level.
 */
package app.format

import android.util.Log

/**
 * The app's debug logger, called from Kotlin and Java alike; every call writes one line under the
 * "Venti" tag.
 */
object AppLogger {
    private const val TAG = "Venti"

    @JvmStatic
    fun log(message: String?) {
        // A null message is logged as the text null, because toString is called on the nullable
        // String.
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun d(message: String?) {
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun debug(message: String?) {
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun error(message: String?) {
        Log.e(TAG, message.toString())
    }
}
