// STAND-IN for the Kakao SDK's LoginClient (see com/kakao/sdk/StandIn.kt): it shows no KakaoTalk or
// Kakao account page; the callback gets the answer KakaoStandIn.choice names, posted to the main
// thread as the real SDK answers after its sign-in screen closes.
package com.kakao.sdk.auth

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.kakao.sdk.KakaoStandIn
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.AuthError
import com.kakao.sdk.common.model.ClientError
import java.util.Date

class LoginClient {
    fun loginWithKakaoTalk(
        context: Context,
        requestCode: Int = 10012,
        callback: (token: OAuthToken?, error: Throwable?) -> Unit
    ) = answer(callback)

    /**
     * Answers exactly as loginWithKakaoTalk does, so NOT_INSTALLED fails here too, though the
     * SDK's account sign-in uses a web page and needs no KakaoTalk.
     */
    fun loginWithKakaoAccount(
        context: Context,
        callback: (token: OAuthToken?, error: Throwable?) -> Unit
    ) = answer(callback)

    private fun answer(callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        Handler(Looper.getMainLooper()).post { choose(callback) }
    }

    private fun choose(callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        when (KakaoStandIn.choice) {
            KakaoStandIn.Choice.APPROVE -> {
                KakaoStandIn.loggedIn = true
                val expires = Date(System.currentTimeMillis() + KakaoStandIn.expiresIn * 1000)
                callback(OAuthToken("kakao-token-" + KakaoStandIn.userId, expires, "kakao-refresh-" + KakaoStandIn.userId), null)
            }
            KakaoStandIn.Choice.CANCEL -> callback(null, ClientError("Cancelled", "user cancelled"))
            KakaoStandIn.Choice.NOT_INSTALLED -> callback(null, ClientError("NotSupported", "KakaoTalk not installed"))
            KakaoStandIn.Choice.FAIL -> callback(null, AuthError(302, "access_denied"))
        }
    }

    companion object {
        @JvmStatic val instance: LoginClient by lazy { LoginClient() }
    }
}
