/*
 * Kotlin two-argument callback for Kakao token info that reports into the owner's
 * snsLoginResultSubject. An error becomes SnsAuthException with a non-null message; otherwise the
 * token info's numeric id is emitted as a string in a KAKAO result. Events are dropped when the
 * subject has no observers.
 */
package app.sns.auth;

import app.constant.Gender;
import app.constant.SnsChannel;

import com.kakao.sdk.user.model.AccessTokenInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class KakaoLoginCallback extends Lambda<Unit> implements Function2<AccessTokenInfo, Throwable, Unit> {
	public final KakaoAuthManager owner;
	
	public KakaoLoginCallback(KakaoAuthManager owner) {
		// Passes arity 2 to Kotlin's Lambda base, matching Function2.
		super(2);
		this.owner = owner;
	}
	
	@Override
	public Unit invoke(AccessTokenInfo info, Throwable error) {
		if (error != null) {
			if (owner.snsLoginResultSubject.hasObservers()) {
				String message = error.getMessage();
				owner.snsLoginResultSubject.onError(
					new SnsAuthException(SnsChannel.KAKAO, message == null ? "" : message)
				);
			}
		} else if (owner.snsLoginResultSubject.hasObservers()) {
			String snsId = String.valueOf(info.getId());
			owner.snsLoginResultSubject.onNext(
				new SnsAuthResult(0, SnsChannel.KAKAO, snsId, null, null, null, Gender.UNDEFINED)
			);
		}
		return Unit.INSTANCE;
	}
}
