/*
 * Callable reporting whether Facebook holds a current access token that has not expired; a missing
 * token yields false.
 */
package app.sns.auth;

import com.facebook.AccessToken;

import java.util.concurrent.Callable;

public final class FacebookTokenValidCallable<V> implements Callable {
	public static final FacebookTokenValidCallable INSTANCE = new FacebookTokenValidCallable<>();
	
	@Override
	public Object call() {
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		return accessToken != null && !accessToken.isExpired();
	}
}
