package app.sns.auth;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.account.SessionRepository;
import app.constant.SnsChannel;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Interface to be used for SNS authentication modules
 */
public interface SnsAuthModule extends SessionRepository {
	void clear();
	
	/**
	 * Emits whether this module can be used right now, as opposed to isSupported, which is fixed
	 * per build.
	 */
	Single<Boolean> checkAvailability();
	
	/**
	 * Hosts must forward activity results here, or pending login results never arrive.
	 */
	void onActivityResult(int requestCode, int resultCode, Intent data);
	
	/**
	 * Performs SNS authentication via standard SNS channels.
	 *
	 * @param fragment Fragment to be used for authentication
	 * @param snsChannel Type of SNS to be used for authentication
	 *
	 * @return RxJava Maybe object that emits the {@link SnsAuthResult} object
	 */
	Maybe<SnsAuthResult> login(Fragment fragment, SnsChannel snsChannel);
	
	/**
	 * Checks whether current {@link SnsAuthModule} is supported in current build
	 *
	 * @return if SnsAuth Module can be used, returns true, otherwise returns false
	 */
	boolean isSupported();
}
