/*
 * Stands in where no SNS provider is available: every call answers at once with a fixed outcome,
 * isSupported reports false, login always fails, and clear and onActivityResult do nothing.
 */
package app.sns.auth;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.constant.SnsChannel;

import io.reactivex.Maybe;
import io.reactivex.Single;

public final class EmptySnsAuthModule implements SnsAuthModule {
	@Override
	public Single<Boolean> checkAvailability() {
		return k3.k.b.c.f.d.a.k0();
	}
	
	@Override
	public void clear() {}
	
	@Override
	public boolean isSupported() {
		return false;
	}
	
	@Override
	public Maybe<SnsAuthResult> login(Fragment fragment, SnsChannel snsChannel) {
		// The error names SnsChannel.NONE whatever channel was requested.
		SnsAuthException exception = new SnsAuthException(
			SnsChannel.NONE,
			"SnsAuthModuleEmpty caused exception"
		);
		return Maybe.error(exception);
	}
	
	@Override
	public Maybe<Boolean> observeLoggedIn() {
		return Maybe.just(false);
	}
	
	@Override
	public Single<Boolean> logout() {
		return Single.just(true);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
