/*
 * Wraps the Kakao SDK login, logout and token checks in RxJava types for the SnsAuthModule
 * interface. login picks KakaoTalk or Kakao account login from the channel, and both report to
 * tokenHandler. On an error, tokenHandler only shows a toast. On a token, it asks for access-token
 * info through a KakaoLoginCallback built on this manager. Callers get the first element of
 * snsLoginResultSubject. logout and observeLoggedIn each make a fresh PublishSubject and turn the
 * SDK callback into a single Boolean. Because these are PublishSubjects, anything emitted before
 * the caller subscribes is lost.
 */
package app.sns.auth

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.constant.SnsChannel
import app.format.AppLogger
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import com.kakao.sdk.auth.LoginClient
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.AuthError
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.user.UserApiClient
import io.venti.R

internal class KakaoAuthManager(private val context: Context) : SnsAuthModule {
    /**
     * Replaced on every login; KakaoLoginCallback receives this manager, not the subject itself.
     */
    @JvmField var snsLoginResultSubject = PublishSubject.create<SnsAuthResult>()
    private val tokenHandler = { token: OAuthToken?, error: Throwable? ->
        when {
            error != null -> {
                AppLogger.error("로그인 실패 $error")

                // Status 302 shows the Kakao login error. Any other failure that is a ClientError
                // shows the not-installed message, and every other failure shows the generic
                // failure message.
                when ((error as? AuthError)?.statusCode) {
                    302 -> context.showToast(R.string.error_login_kakao_login)
                    else -> {
                        when (error) {
                            is com.kakao.sdk.common.model.ClientError -> context.showToast(R.string.error_login_kakao_not_installed)
                            else -> context.showToast(R.string.error_login_fail)
                        }
                    }
                }
            }
            // When token and error are both null, nothing happens.
            token != null -> {
                AppLogger.debug("로그인 성공")
                UserApiClient.instance.accessTokenInfo(KakaoLoginCallback(this))
            }
        }
        Unit
    }

    override fun login(fragment: Fragment, snsType: SnsChannel): Maybe<SnsAuthResult> {
        // Each login gets its own subject: one that a failed login ended answers every later
        // login with that error at once.
        snsLoginResultSubject = PublishSubject.create()
        // Any channel other than KAKAO and KAKAO_OTHER starts no login, so the returned Maybe gets
        // nothing from this call.
        if (snsType == SnsChannel.KAKAO) {
            LoginClient.instance.loginWithKakaoTalk(fragment.requireContext(), callback = tokenHandler)
        } else if (snsType == SnsChannel.KAKAO_OTHER) {
            LoginClient.instance.loginWithKakaoAccount(fragment.requireContext(), callback = tokenHandler)
        }

        // firstElement ends the Maybe after the first result, so later emissions are ignored.
        return snsLoginResultSubject.firstElement()
    }

    override fun logout(): Single<Boolean> {
        val logoutSubject = PublishSubject.create<Boolean>()
        UserApiClient.instance.logout(LogoutCallback(logoutSubject))
        // firstOrError turns the first Boolean from LogoutCallback into the Single's value.
        return logoutSubject.firstOrError()
    }

    override fun checkAvailability(): Single<Boolean> {
        // Always reports available, without asking the SDK.
        return Single.just(true)
    }

    override fun isSupported(): Boolean {
        return false
    }

    /**
     * Kakao login reports through tokenHandler, so activity results are not used here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun clear() {
    }

    override fun observeLoggedIn(): Maybe<Boolean> {
        val subject = PublishSubject.create<Boolean>()
        // The SDK's token-info call decides the answer through TokenValidCallback.
        UserApiClient.instance.accessTokenInfo(TokenValidCallback(subject))
        return subject.firstElement()
    }
}
