/*
 * Routes a failed content-info load, with loadContentInfo attaching kind 0 before kind 1. Kind 0
 * lets the view model mark the content deleted on status 632. Kind 1 reports the error and raises
 * either the network or the generic error signal.
 */
package app.content.page

import io.reactivex.functions.Consumer
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ErrorConsumer<T : Throwable>(
        val kind: Int,
        private val host: CommunityViewModel
) : Consumer<T> {
    override fun accept(error: T) {
        when (kind) {
            0 -> host.handleError(error)
            1 -> {
                host.joinError.setValueSafely(error)
                if (error is UnknownHostException || error is SocketTimeoutException || error is ConnectException) {
                    host.networkError.setValueSafely(true)
                } else {
                    host.unknownError.setValueSafely(true)
                }
            }
        }
    }

}
