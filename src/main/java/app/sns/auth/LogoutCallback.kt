/*
 * Turns the Kakao logout result into a Boolean: true on success, false on any error. It never
 * signals onError.
 */
package app.sns.auth

import app.format.AppLogger
import io.reactivex.subjects.PublishSubject

class LogoutCallback(private val subject: PublishSubject<Boolean>) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        if (throwable != null) {
            AppLogger.error("로그아웃 실패. SDK에서 토큰 삭제됨 $throwable")
            subject.onNext(false)
        } else {
            subject.onNext(true)
        }
    }
}
