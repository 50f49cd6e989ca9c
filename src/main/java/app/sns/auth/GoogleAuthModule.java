/*
 * Wraps Google Sign-In in RxJava types. login replaces resultSubject, launches the sign-in intent
 * with request code 100, and returns the subject's first value. The host must pass activity
 * results to onActivityResult, which reads the account from the intent and feeds resultSubject.
 * logout completes through GoogleLogoutCallback on a single-thread executor, and observeLoggedIn
 * checks the last signed-in account. signInClient is built in the constructor and nulled by clear,
 * after which login, logout and checkAvailability cannot run.
 */
package app.sns.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.constant.Gender;
import app.constant.SnsChannel;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import io.venti.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Class that handles Authentication related operations with Google API Client.
 * Operations are exposed as RxJava types.
 *
 * @param context Context used to build the Google sign-in client
 */
public final class GoogleAuthModule implements SnsAuthModule {
	// Local Member Variables
	public final Context context;
	public PublishSubject<SnsAuthResult> resultSubject;
	
	public final ExecutorService executor;
	public GoogleSignInClient signInClient;
	
	public GoogleAuthModule(Context context) {
		this.context = context;
		this.resultSubject = PublishSubject.create();
		// Runs the sign-out completion listener on a separate thread; having a single thread keeps
		// listener calls in order.
		this.executor = Executors.newSingleThreadExecutor();
		
		// Build Option
		GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
			.requestEmail()
			.requestIdToken(this.context.getString(R.string.google_auth_id))
			.build();
		this.signInClient = GoogleSignIn.getClient(this.context, options);
	}
	
	@Override
	public void clear() {
		signInClient = null;
	}
	
	@Override
	public Single<Boolean> checkAvailability() {
		return Single.fromCallable(() -> {
			// The silent sign-in task is started but not awaited, so the Single emits true unless
			// this call throws.
			signInClient.silentSignIn();
			return true;
		});
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 100 must match the request code that login passes to startActivityForResult; other codes
		// are ignored.
		if (requestCode == 100) {
			Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
			try {
				GoogleSignInAccount account = task.getResult(ApiException.class);
				if (resultSubject.hasObservers() && account != null) {
					String idToken = account.getIdToken();
					// A missing id token throws NullPointerException, which the ApiException
					// handler does not catch, so it escapes onActivityResult.
					if (idToken == null) {
						throw new NullPointerException();
					}
					Uri photoUrl = account.getPhotoUrl();
					resultSubject.onNext(
						new SnsAuthResult(
							0,
							SnsChannel.GOOGLE,
							idToken,
							photoUrl == null ? "" : photoUrl.toString(),
							account.getEmail(),
							account.getDisplayName(),
							Gender.UNDEFINED
						)
					);
					resultSubject.onComplete();
				}
			} catch (ApiException e) {
				Log.e("SnsAuthModuleGoogle", "Google SignIn failed: ", e);
				// A user cancellation is only logged; other failures reach the subscriber as
				// SnsAuthException.
				if (resultSubject.hasObservers()
					&& e.getStatusCode() != GoogleSignInStatusCodes.SIGN_IN_CANCELLED
				) {
					resultSubject.onError(new SnsAuthException(SnsChannel.GOOGLE, e.toString()));
				}
			}
		}
	}
	
	@Override
	public Maybe<SnsAuthResult> login(Fragment fragment, SnsChannel snsChannel) {
		// Replacing the subject means an earlier login's Maybe gets no further events.
		this.resultSubject = PublishSubject.create();
		fragment.startActivityForResult(this.signInClient.getSignInIntent(), 100);
		return this.resultSubject.firstElement();
	}
	
	@Override
	public Maybe<Boolean> observeLoggedIn() {
		// defer runs the account lookup at subscription time, on the io scheduler, rather than
		// when the Maybe is built.
		return Maybe.<Boolean>defer(() -> {
			GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this.context);
			if (account == null) {
				return Maybe.just(false);
			} else {
				return Maybe.just(true);
			}
		})
			.subscribeOn(Schedulers.io());
	}
	
	@Override
	public Single<Boolean> logout() {
		PublishSubject<Boolean> logoutSubject = PublishSubject.create();
		signInClient.signOut()
			.addOnCompleteListener(this.executor, new GoogleLogoutCallback<>(logoutSubject));
		// firstOrError yields the success flag that GoogleLogoutCallback sends; completing without
		// a value would become an error.
		return logoutSubject.firstOrError();
	}
	
	@Override
	public boolean isSupported() {
		return true;
	}
}
