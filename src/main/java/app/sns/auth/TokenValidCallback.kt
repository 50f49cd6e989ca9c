/*
 * Reports token validity as a Boolean: false on an error or when expiresIn is 0, and true
 * otherwise, even when both arguments are null.
 */
package app.sns.auth

import app.format.AppLogger
import io.reactivex.subjects.PublishSubject
import com.kakao.sdk.user.model.AccessTokenInfo

class TokenValidCallback(private val subject: PublishSubject<Boolean>) : (AccessTokenInfo?, Throwable?) -> Unit {
    override fun invoke(tokenInfo: AccessTokenInfo?, throwable: Throwable?) {
        if (throwable != null || (tokenInfo != null && tokenInfo.expiresIn == 0L)) {
            AppLogger.error("무효한 토큰 값 $throwable")
            subject.onNext(false)
        } else {
            subject.onNext(true)
        }
    }
}
