package app.account;

import android.content.Context;

import app.RxPreferencesStore;
import app.constant.LoginType;
import kotlin.jvm.internal.Intrinsics;
import io.venti.data.user.AuthToken;
import io.venti.data.user.UserKey;
import k3.g.a.a.d;
import k3.g.a.a.h;

/**
 * Typed reactive views over the private "login" preferences file; each getter builds a preference
 * bound to one key with a fixed default.
 */
public final class UserPreferences extends RxPreferencesStore {
    public UserPreferences(Context context) {
        // A null context fails here, before the superclass opens the preferences file.
        super(requireContext(context), "login", Context.MODE_PRIVATE);
    }

    private static Context requireContext(Context context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull("context");
            throw null;
        }
        return context;
    }

    public final d<LoginType> getLoginType() {
        h rxSharedPreferences = this.rxPreferences;
        LoginType loginType = LoginType.NONE;
        // Reads decode through the converter; an absent key yields NONE rather than null.
        d<LoginType> preference = rxSharedPreferences.c("loginType", loginType, LoginType.CONVERTER);
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getO…ONE, LoginType.CONVERTER)");
        return preference;
    }

    public final d<UserKey> getUserKey() {
        h rxSharedPreferences = this.rxPreferences;
        UserKey userKey = UserKey.EMPTY;
        // An absent key yields UserKey.EMPTY, so callers compare against EMPTY instead of checking
        // for null.
        d<UserKey> preference = rxSharedPreferences.c("userKey", userKey, UserKey.CONVERTER);
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getO…EMPTY, UserKey.CONVERTER)");
        return preference;
    }

    public final d<AuthToken> getAuthToken() {
        h rxSharedPreferences = this.rxPreferences;
        AuthToken authToken = AuthToken.EMPTY;
        // Defaults to AuthToken.EMPTY; AuthTokenValidFilter treats empty token fields as not
        // logged in.
        d<AuthToken> preference = rxSharedPreferences.c("authToken", authToken, AuthToken.CONVERTER);
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getO…PTY, AuthToken.CONVERTER)");
        return preference;
    }

    public final d<String> getName() {
        // Profile text fields default to the empty string, never null.
        d<String> preference = this.rxPreferences.d("name", "");
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getString(\"name\", \"\")");
        return preference;
    }

    public final d<String> getUsername() {
        d<String> preference = this.rxPreferences.d("username", "");
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getString(\"username\", \"\")");
        return preference;
    }

    public final d<String> getProfilePath() {
        d<String> preference = this.rxPreferences.d("profilePath", "");
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getString(\"profilePath\", \"\")");
        return preference;
    }

    public final d<String> getBio() {
        d<String> preference = this.rxPreferences.d("bio", "");
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getString(\"bio\", \"\")");
        return preference;
    }

    public final d<Integer> getFollowerCount() {
        // Counters default to 0 until a profile fetch stores real values.
        d<Integer> preference = this.rxPreferences.b("followerCount", 0);
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getInteger(\"followerCount\", 0)");
        return preference;
    }

    public final d<Integer> getFollowingCount() {
        d<Integer> preference = this.rxPreferences.b("followingCount", 0);
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getI…eger(\"followingCount\", 0)");
        return preference;
    }

    public final d<Integer> getUpvoteCount() {
        d<Integer> preference = this.rxPreferences.b("upvoteCount", 0);
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getInteger(\"upvoteCount\", 0)");
        return preference;
    }

    public final d<Integer> getUnreadNotiCount() {
        d<Integer> preference = this.rxPreferences.b("unreadNotiCount", 0);
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getI…ger(\"unreadNotiCount\", 0)");
        return preference;
    }

    public final d<String> getFcmToken() {
        d<String> preference = this.rxPreferences.d("fcmToken", "");
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getString(\"fcmToken\", \"\")");
        return preference;
    }

    public final d<String> getAppToken() {
        // Stored under "appToken", kept apart from "fcmToken" and "authToken".
        d<String> preference = this.rxPreferences.d("appToken", "");
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getS…oken\", StringUtils.EMPTY)");
        return preference;
    }
}
