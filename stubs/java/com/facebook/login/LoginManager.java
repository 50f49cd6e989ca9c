// STAND-IN for the Facebook SDK's LoginManager (see com/facebook/FacebookStandIn.java). It opens no Facebook
// screen: the sign-in answers as FacebookStandIn.choice says, into the asking fragment's onActivityResult on the
// main thread, as the SDK's screen does when it closes; the callback registered on a CallbackManager reads that
// result (a granted token becomes the current one). Logout drops the current token.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookStandIn;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;
import java.util.Date;
import java.util.UUID;

public class LoginManager {
    /** The SDK's request code for its login screen (0xface). */
    private static final int LOGIN_REQUEST_CODE = 0xface;
    private static final String EXTRA_TOKEN = "com.facebook.standin.token";
    private static final String EXTRA_USER_ID = "com.facebook.standin.user_id";
    private static final String EXTRA_EXPIRES = "com.facebook.standin.expires";
    private static final String EXTRA_ERROR = "com.facebook.standin.error";

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * The permissions are not used, and the outcome is fixed from FacebookStandIn.choice when this
     * method is called, not when the posted result arrives.
     */
    public void logInWithReadPermissions(final Fragment fragment, Collection<String> permissions) {
        final int resultCode;
        final Intent data;
        switch (FacebookStandIn.choice) {
            case APPROVE:
                resultCode = Activity.RESULT_OK;
                data = new Intent().putExtra(EXTRA_TOKEN, UUID.randomUUID().toString())
                        .putExtra(EXTRA_USER_ID, FacebookStandIn.userId)
                        .putExtra(EXTRA_EXPIRES, System.currentTimeMillis() + FacebookStandIn.expiresIn * 1000L);
                break;
            case CANCEL:
                resultCode = Activity.RESULT_CANCELED;
                data = null;
                break;
            default:
                resultCode = Activity.RESULT_OK;
                data = new Intent().putExtra(EXTRA_ERROR, "Facebook sign-in failed");
                break;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fragment.onActivityResult(LOGIN_REQUEST_CODE, resultCode, data);
            }
        });
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, new CallbackManagerImpl.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                return LoginManager.this.onActivityResult(resultCode, data, callback);
            }
        });
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        ((CallbackManagerImpl) callbackManager).unregisterCallback(LOGIN_REQUEST_CODE);
    }

    boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (data == null || data.hasExtra(EXTRA_ERROR)) {
            callback.onError(new FacebookException(data == null ? "Unexpected call to LoginManager.onActivityResult"
                    : data.getStringExtra(EXTRA_ERROR)));
        } else {
            AccessToken token = new AccessToken(data.getStringExtra(EXTRA_TOKEN), data.getStringExtra(EXTRA_USER_ID),
                    new Date(data.getLongExtra(EXTRA_EXPIRES, 0L)));
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult(token));
        }
        return true;
    }

    /**
     * Only the current token is dropped, while the SDK's logOut also clears the current profile.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
