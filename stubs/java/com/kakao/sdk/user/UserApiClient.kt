// STAND-IN for the Kakao SDK's UserApiClient (see com/kakao/sdk/StandIn.kt): it asks no Kakao
// server; it answers from the state KakaoStandIn holds, posted to the main thread.
package com.kakao.sdk.user

import android.os.Handler
import android.os.Looper
import com.kakao.sdk.KakaoStandIn
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.user.model.AccessTokenInfo

class UserApiClient {
    fun accessTokenInfo(callback: (tokenInfo: AccessTokenInfo?, error: Throwable?) -> Unit) {
        Handler(Looper.getMainLooper()).post { tokenInfo(callback) }
    }

    private fun tokenInfo(callback: (tokenInfo: AccessTokenInfo?, error: Throwable?) -> Unit) {
        if (KakaoStandIn.loggedIn) {
            // expiresIn is the configured number of seconds, not counted down since sign-in as the
            // server's answer is, and appId is always 1.
            callback(AccessTokenInfo(KakaoStandIn.userId, KakaoStandIn.expiresIn, 1), null)
        } else {
            callback(null, ClientError("TokenNotFound", "authentication tokens don't exist."))
        }
    }

    fun logout(callback: (error: Throwable?) -> Unit) {
        val held = KakaoStandIn.loggedIn
        KakaoStandIn.loggedIn = false
        Handler(Looper.getMainLooper()).post {
            callback(if (held) null else ClientError("TokenNotFound", "authentication tokens don't exist."))
        }
    }

    companion object {
        @JvmStatic val instance: UserApiClient by lazy { UserApiClient() }
    }
}
