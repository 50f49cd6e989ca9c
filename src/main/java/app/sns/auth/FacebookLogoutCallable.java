/*
 * Callable that logs the current Facebook user out through LoginManager and then returns true,
 * each time it runs.
 */
package app.sns.auth;

import com.facebook.login.LoginManager;

import java.util.concurrent.Callable;

public final class FacebookLogoutCallable<V> implements Callable {
	public static final FacebookLogoutCallable INSTANCE = new FacebookLogoutCallable<>();
	
	@Override
	public Object call() {
		LoginManager.getInstance().logOut();
		return Boolean.TRUE;
	}
}
