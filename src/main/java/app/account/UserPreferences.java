/*
 * Typed handles for the account's saved settings, kept in a private shared-preferences file named
 * "login" and reached through the base store's rxPreferences. Each getter builds a fresh
 * Preference for one key with a fixed default, through which callers read, write or observe that
 * value; this class keeps no copies. Login type, user key and auth token are stored through
 * converters supplied by those types, while text and counters use plain string and integer
 * entries. UserSessionManagerProvider hands an instance to each UserStore it creates.
 */
package app.account;

import android.content.Context;

import app.RxPreferencesStore;
import app.constant.LoginType;
import kotlin.jvm.internal.Intrinsics;
import io.venti.data.user.AuthToken;
import io.venti.data.user.UserKey;
import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

public final class UserPreferences extends RxPreferencesStore {
    public UserPreferences(Context context) {
        super(requireContext(context), "login", Context.MODE_PRIVATE);
    }

    /**
     * Static because Java requires the super call to come first; running the check inside its
     * argument makes a null Context throw before the base constructor runs.
     */
    private static Context requireContext(Context context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(null, "context");
            throw null;
        }
        return context;
    }

    public final Preference<LoginType> getLoginType() {
        RxSharedPreferences rxSharedPreferences = this.rxPreferences;
        LoginType loginType = LoginType.NONE;
        // When the key is absent the handle yields LoginType.NONE; what is written depends on
        // LoginType.converter, so changing that converter affects how values already saved are
        // read back.
        Preference<LoginType> preference = rxSharedPreferences.getObject("loginType", loginType, LoginType.converter);
        // Turns a null handle from the library into an immediate exception here instead of letting
        // callers receive null.
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getO…ONE, LoginType.converter)");
        return preference;
    }

    public final Preference<UserKey> getUserKey() {
        RxSharedPreferences rxSharedPreferences = this.rxPreferences;
        UserKey userKey = UserKey.EMPTY;
        // An absent key reads as UserKey.EMPTY; values are stored and read through
        // UserKey.CONVERTER.
        Preference<UserKey> preference = rxSharedPreferences.getObject("userKey", userKey, UserKey.CONVERTER);
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getO…EMPTY, UserKey.CONVERTER)");
        return preference;
    }

    public final Preference<AuthToken> getAuthToken() {
        RxSharedPreferences rxSharedPreferences = this.rxPreferences;
        AuthToken authToken = AuthToken.EMPTY;
        // An absent key reads as AuthToken.EMPTY; values pass through AuthToken.CONVERTER, so the
        // key holds that converter's string form.
        Preference<AuthToken> preference = rxSharedPreferences.getObject("authToken", authToken, AuthToken.CONVERTER);
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getO…PTY, AuthToken.CONVERTER)");
        return preference;
    }

    public final Preference<String> getName() {
        // Text keys default to the empty string, so an unset value reads as empty rather than
        // null; the same holds for the string getters below.
        Preference<String> preference = this.rxPreferences.getString("name", "");
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getString(\"name\", \"\")");
        return preference;
    }

    public final Preference<String> getUsername() {
        Preference<String> preference = this.rxPreferences.getString("username", "");
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getString(\"username\", \"\")");
        return preference;
    }

    public final Preference<String> getProfilePath() {
        Preference<String> preference = this.rxPreferences.getString("profilePath", "");
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getString(\"profilePath\", \"\")");
        return preference;
    }

    public final Preference<String> getBio() {
        Preference<String> preference = this.rxPreferences.getString("bio", "");
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getString(\"bio\", \"\")");
        return preference;
    }

    public final Preference<Integer> getFollowerCount() {
        // Counter keys default to 0 when absent; the following, upvote and unread counts below
        // behave the same way.
        Preference<Integer> preference = this.rxPreferences.getInteger("followerCount", 0);
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getInteger(\"followerCount\", 0)");
        return preference;
    }

    public final Preference<Integer> getFollowingCount() {
        Preference<Integer> preference = this.rxPreferences.getInteger("followingCount", 0);
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getI…eger(\"followingCount\", 0)");
        return preference;
    }

    public final Preference<Integer> getUpvoteCount() {
        Preference<Integer> preference = this.rxPreferences.getInteger("upvoteCount", 0);
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getInteger(\"upvoteCount\", 0)");
        return preference;
    }

    public final Preference<Integer> getUnreadNotiCount() {
        Preference<Integer> preference = this.rxPreferences.getInteger("unreadNotiCount", 0);
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getI…ger(\"unreadNotiCount\", 0)");
        return preference;
    }

    // Read under both names.
    public final Preference<Integer> unreadNotiCount() {
        return getUnreadNotiCount();
    }

    public final Preference<String> getFcmToken() {
        // Like the other text keys, an unset token reads as the empty string.
        Preference<String> preference = this.rxPreferences.getString("fcmToken", "");
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getString(\"fcmToken\", \"\")");
        return preference;
    }

    public final Preference<String> getAppToken() {
        Preference<String> preference = this.rxPreferences.getString("appToken", "");
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getS…oken\", StringUtils.EMPTY)");
        return preference;
    }
}
