/*
 * Runs Facebook login through the shared LoginManager and turns its callbacks into a Maybe of
 * SnsAuthResult. login starts the permission request, registers a callback on callbackManager, and
 * returns the first value of a fresh subject. onActivityResult must be forwarded so
 * callbackManager can route the outcome to that callback. A success triggers a Graph me request, a
 * cancel emits a result, and an error becomes SnsAuthException. Login state and logout are
 * delegated to callables that read or clear the SDK's current token.
 */
package app.sns.auth;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.constant.Gender;
import app.constant.SnsChannel;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;

public final class FacebookAuthModule implements SnsAuthModule {
	// Facebook Classes
	public final LoginManager loginManager = LoginManager.getInstance();
	public CallbackManager callbackManager = new CallbackManagerImpl();
	
	@Override
	public void clear() {
		// Removes the callback that login registered with callbackManager.
		loginManager.unregisterCallback(callbackManager);
	}
	
	@Override
	public Single<Boolean> checkAvailability() {
		return k3.k.b.c.f.d.a.k0();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public Maybe<SnsAuthResult> login(Fragment fragment, SnsChannel snsChannel) {
		// Created for each call; the returned Maybe takes the first event and then disposes.
		PublishSubject<SnsAuthResult> snsLoginResultSubject = PublishSubject.create();
		
		loginManager.logInWithReadPermissions(fragment, Arrays.asList("public_profile", "email"));
		
		this.loginManager.registerCallback(
			this.callbackManager,
			new LoginResultCallback(snsLoginResultSubject) {
				@Override
				public void onSuccess(LoginResult loginResult) {
					// Login Sequence success case
					GraphRequest requestGraph = GraphRequest.newMeRequest(
						loginResult.getAccessToken(),
						new FacebookLoginCallback(this)
					);
					// The fields ask for profile data and a 400 by 400 picture; the request runs
					// asynchronously, and its answer goes to FacebookLoginCallback, which receives
					// this callback and its subject.
					Bundle parameters = new Bundle();
					parameters.putString(
						"fields",
						"id,name,email,gender,birthday,picture.width(400).height(400)"
					);
					requestGraph.setParameters(parameters);
					requestGraph.executeAsync();
				}
				
				@Override
				public void onCancel() {
					// A cancellation is delivered as a value rather than an error: a result with
					// first argument 1 and an empty id. Events are dropped when nothing
					// subscribes.
					if (snsLoginResultSubject.hasObservers()) {
						snsLoginResultSubject.onNext(
							new SnsAuthResult(1, SnsChannel.FACEBOOK, "", null, null, null, Gender.UNDEFINED)
						);
					}
				}
				
				@Override
				public void onError(FacebookException error) {
					if (snsLoginResultSubject.hasObservers()) {
						// A null SDK message becomes an empty string, so the exception always
						// carries text.
						String message = error.getMessage();
						snsLoginResultSubject.onError(
							new SnsAuthException(
								SnsChannel.FACEBOOK,
								message == null ? "" : message
							)
						);
					}
				}
			}
		);
		
		return snsLoginResultSubject.firstElement();
	}
	
	/**
	 * Login callback that carries the subject its Graph request answers into.
	 */
	public abstract static class LoginResultCallback implements FacebookCallback<LoginResult> {
		public final PublishSubject<SnsAuthResult> subject;
		
		public LoginResultCallback(PublishSubject<SnsAuthResult> subject) {
			this.subject = subject;
		}
	}
	
	@Override
	public Maybe<Boolean> observeLoggedIn() {
		return Maybe.fromCallable(FacebookTokenValidCallable.INSTANCE);
	}
	
	@Override
	public Single<Boolean> logout() {
		return Single.fromCallable(FacebookLogoutCallable.INSTANCE);
	}
	
	@Override
	public boolean isSupported() {
		return true;
	}
}
