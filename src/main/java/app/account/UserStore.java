/*
 * Stores the signed-in user's session in rx preferences reached through the userPrefs field: auth
 * and app tokens, user key, login type, profile text and counters. Getters read current values,
 * observe methods return Observables that emit the stored value and its later changes, and setters
 * write values through. userPrefs must be assigned before any call, otherwise each access throws
 * the uninitialized-property exception that names userPrefs. saveLogin writes a whole login at
 * once and then either emits the user id or blanks the profile fields, while clearSession deletes
 * the session keys.
 */
package app.account;

import app.constant.LoginType;
import io.venti.data.user.AuthToken;
import io.venti.data.user.UserKey;
import java.util.concurrent.atomic.AtomicReference;

public final class UserStore {
    /**
     * Assigned from outside after construction. Until it is assigned, every accessor below throws
     * rather than returning a default.
     */
    public UserPreferences userPrefs;

    /**
     * Only saveLogin feeds this subject, and only when keepProfile is true. As a PublishSubject it
     * does not replay earlier ids to late subscribers.
     */
    public final io.reactivex.subjects.PublishSubject<Long> userIdSubject;

    public UserStore() {
        new AtomicReference<>();
        io.reactivex.subjects.PublishSubject<Long> p = io.reactivex.subjects.PublishSubject.create();
        this.userIdSubject = p;
    }

    /**
     * Handles the default value for loginType. Bit 0x10 of mask marks loginType as omitted, and in
     * that case LoginType.NONE is saved. Example: mask 0x10 saves NONE whatever loginType is
     * passed, while mask 0 saves the loginType given. No other bit is read.
     */
    public static void saveLogin$default(UserStore userStore, long userId, AuthToken authToken, int userType,
            boolean keepProfile, LoginType loginType, int mask) {
        userStore.saveLogin(userId, authToken, userType, keepProfile,
                (mask & 0x10) != 0 ? LoginType.NONE : loginType);
    }

    /**
     * Unlike observeUserKey and observeHasAppToken, no distinctUntilChanged is applied, so every
     * value the preference emits passes through.
     */
    public final io.reactivex.Observable<AuthToken> observeAuthToken() {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            io.reactivex.Observable observeAuthToken = ((com.f2prateek.rx.preferences2.Preference) userPreferences.getAuthToken())
                    .asObservable();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(observeAuthToken, "userPrefs.authToken().asObservable()");
            return observeAuthToken;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
        throw null;
    }

    /**
     * Deletes each session key, so later reads return each preference's default value.
     */
    public final void clearSession() {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            ((com.f2prateek.rx.preferences2.Preference) userPreferences.getAuthToken())
                    .delete();
            ((com.f2prateek.rx.preferences2.Preference) userPreferences.getUserKey())
                    .delete();
            ((com.f2prateek.rx.preferences2.Preference) userPreferences.getName())
                    .delete();
            ((com.f2prateek.rx.preferences2.Preference) userPreferences.getUsername())
                    .delete();
            ((com.f2prateek.rx.preferences2.Preference) userPreferences.getProfilePath())
                    .delete();
            // The userType integer is reached by key through rxPreferences directly. Its default
            // of 0 only shapes the handle, since the key is deleted straight away.
            com.f2prateek.rx.preferences2.Preference<Integer> integer = userPreferences.rxPreferences.getInteger("userType", 0);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(integer, "rxSharedPreferences.getInteger(\"userType\", 0)");
            ((com.f2prateek.rx.preferences2.Preference) integer).delete();
            ((com.f2prateek.rx.preferences2.Preference) userPreferences.getLoginType())
                    .delete();
            ((com.f2prateek.rx.preferences2.Preference) userPreferences.getAppToken())
                    .delete();
            ((com.f2prateek.rx.preferences2.Preference) userPreferences.getUnreadNotiCount())
                    .delete();
            ((com.f2prateek.rx.preferences2.Preference) userPreferences.getBio())
                    .delete();
            ((com.f2prateek.rx.preferences2.Preference) userPreferences.getFollowerCount())
                    .delete();
            ((com.f2prateek.rx.preferences2.Preference) userPreferences.getFollowingCount())
                    .delete();
            ((com.f2prateek.rx.preferences2.Preference) userPreferences.getUpvoteCount())
                    .delete();
            // The fcmToken key is not among the deleted keys, so it keeps its value after
            // clearSession.
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
        throw null;
    }

    /** ThrowableCallable's name for {@link #clearSession}. */
    public final void clear() {
        clearSession();
    }

    /** UploadPathMonitorMapper's name for {@link #getAuthToken}. */
    public final AuthToken getToken() {
        return getAuthToken();
    }

    /**
     * Reads the current stored value. The not-null check throws if the preference yields null, so
     * callers get either a token or an exception.
     */
    public final AuthToken getAuthToken() {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            Object obj = ((com.f2prateek.rx.preferences2.Preference) userPreferences.getAuthToken())
                    .get();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(obj, "userPrefs.authToken().get()");
            return (AuthToken) obj;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
        throw null;
    }

    /**
     * Returns the preferences holder itself, with the same uninitialized check as the other
     * accessors.
     */
    public final UserPreferences getUserPrefs() {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            return userPreferences;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
        throw null;
    }

    /**
     * Read-only here: the FCM token is only read, never written, in this class.
     */
    public final String getFcmToken() {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            Object obj = ((com.f2prateek.rx.preferences2.Preference) userPreferences.getFcmToken())
                    .get();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(obj, "userPrefs.fcmToken().get()");
            return (String) obj;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
        throw null;
    }

    /**
     * True for any stored user type other than GUEST. saveLogin maps unknown type codes to GUEST,
     * so an unrecognized code reads as not logged in.
     */
    public final boolean isLoggedIn() {
        return getUserKey().getUserType() != UserRole.GUEST;
    }

    /**
     * getSnsType returns this same value.
     */
    public final LoginType getLoginType() {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            Object obj = ((com.f2prateek.rx.preferences2.Preference) userPreferences.getLoginType())
                    .get();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(obj, "userPrefs.loginType().get()");
            return (LoginType) obj;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
        throw null;
    }

    /**
     * Reads the name preference, which saveLogin blanks when keepProfile is false.
     */
    public final String getNickname() {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            Object obj = ((com.f2prateek.rx.preferences2.Preference) userPreferences.getName())
                    .get();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(obj, "userPrefs.nickname().get()");
            return (String) obj;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
        throw null;
    }

    /**
     * Throws through the not-null check if the preference yields null. isLoggedIn and the alias
     * getters therefore either get a UserKey or propagate that exception.
     */
    public final UserKey getUserKey() {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            Object obj = ((com.f2prateek.rx.preferences2.Preference) userPreferences.getUserKey())
                    .get();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(obj, "userPrefs.userKey().get()");
            return (UserKey) obj;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
        throw null;
    }

    /** CommunityRepository2's and MainTabSelectionHandler's name for {@link #getUserKey}: the signed-in user. */
    public final UserKey getUser() {
        return getUserKey();
    }

    /** SettingFragment's name for {@link #getUserKey}: the signed-in user. */
    public final UserKey getCurrentUser() {
        return getUserKey();
    }

    /**
     * distinctUntilChanged runs on the raw token before the boolean mapping.
     */
    public final io.reactivex.Observable<Boolean> observeHasAppToken() {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            io.reactivex.Observable distinctUntilChanged = ((com.f2prateek.rx.preferences2.Preference) userPreferences.getAppToken()).asObservable().distinctUntilChanged();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(distinctUntilChanged,
                    "userPrefs.appToken().asO\u2026().distinctUntilChanged()");
            // Because the mapping comes after the distinct filter, two different non-empty tokens
            // in a row, for example a then b, emit true twice.
            io.reactivex.Observable w = distinctUntilChanged.map(NonEmptyFilter.INSTANCE);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(w,
                    "appToken().map { it != StringUtils.EMPTY }");
            return w;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
        throw null;
    }

    /**
     * The distinct filter works on keys, not on the boolean. Switching between two different
     * non-guest users therefore emits true twice in a row.
     */
    public final io.reactivex.Observable<Boolean> observeNotGuest() {
        return observeUserKey().map(NotGuestFilter.INSTANCE);
    }

    /**
     * Emits the stored nickname and each later write, including the blank value that saveLogin
     * sets when keepProfile is false.
     */
    public final io.reactivex.Observable<String> observeNickname() {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            io.reactivex.Observable observeName = ((com.f2prateek.rx.preferences2.Preference) userPreferences.getName())
                    .asObservable();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(observeName, "userPrefs.nickname().asObservable()");
            return observeName;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
        throw null;
    }

    /**
     * ProfileImageUpdater's writes through setProfilePath reach subscribers here.
     */
    public final io.reactivex.Observable<String> observeProfilePath() {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            io.reactivex.Observable observeProfilePath = ((com.f2prateek.rx.preferences2.Preference) userPreferences.getProfilePath())
                    .asObservable();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(observeProfilePath,
                    "userPrefs.profilePath().asObservable()");
            return observeProfilePath;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
        throw null;
    }

    /**
     * A null token throws before userPrefs is checked, so the null-argument error takes precedence
     * over the uninitialized one.
     */
    public final void saveAuthToken(AuthToken authToken) {
        if (authToken != null) {
            UserPreferences userPreferences = this.userPrefs;
            if (userPreferences != null) {
                ((com.f2prateek.rx.preferences2.Preference) userPreferences.getAuthToken())
                        .set(authToken);
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "authToken");
        throw null;
    }

    /**
     * Same check order as saveAuthToken: null bio first, then userPrefs.
     */
    public final void saveBio(String bio) {
        if (bio != null) {
            UserPreferences userPreferences = this.userPrefs;
            if (userPreferences != null) {
                ((com.f2prateek.rx.preferences2.Preference) userPreferences.getBio())
                        .set(bio);
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "bio");
        throw null;
    }

    /**
     * The count is stored as given, with no range check. saveLogin resets it to 0 when keepProfile
     * is false.
     */
    public final void setFollowerCount(int count) {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            ((com.f2prateek.rx.preferences2.Preference) userPreferences.getFollowerCount())
                    .set(count);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
            throw null;
        }
    }

    /**
     * Mirrors setFollowerCount for the following count.
     */
    public final void setFollowingCount(int count) {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            ((com.f2prateek.rx.preferences2.Preference) userPreferences.getFollowingCount())
                    .set(count);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
            throw null;
        }
    }

    /**
     * Writes the name preference that getNickname and observeNickname read.
     */
    public final void setNickname(String name) {
        if (name != null) {
            UserPreferences userPreferences = this.userPrefs;
            if (userPreferences != null) {
                ((com.f2prateek.rx.preferences2.Preference) userPreferences.getName())
                        .set(name);
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "name");
        throw null;
    }

    /**
     * The setter that ProfileImageUpdater reaches through the repository's session manager. A null
     * path throws.
     */
    public final void setProfilePath(String profilePath) {
        if (profilePath != null) {
            UserPreferences userPreferences = this.userPrefs;
            if (userPreferences != null) {
                ((com.f2prateek.rx.preferences2.Preference) userPreferences.getProfilePath())
                        .set(profilePath);
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "profilePath");
        throw null;
    }

    // Callers use both names for the unread notification count.
    public final void setUnreadNotiCount(int count) {
        setSettingThree(count);
    }

    /** The login type under the name the session mappers read it by. */
    public final LoginType getSnsType() {
        return getLoginType();
    }

    /**
     * Writes the unread notification count. setUnreadNotiCount forwards here, and saveLogin resets
     * the same preference to 0.
     */
    public final void setSettingThree(int count) {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            ((com.f2prateek.rx.preferences2.Preference) userPreferences.getUnreadNotiCount())
                    .set(count);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
            throw null;
        }
    }

    /**
     * Stored unchecked. saveLogin resets it to 0 unless keepProfile is true.
     */
    public final void setUpvoteCount(int count) {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            ((com.f2prateek.rx.preferences2.Preference) userPreferences.getUpvoteCount())
                    .set(count);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
            throw null;
        }
    }

    /**
     * Writes the token, zeroes the unread count, then stores the user key and login type. Profile
     * fields are either kept or blanked afterwards.
     */
    public final void saveLogin(long userId, AuthToken authToken, int userType,
            boolean keepProfile, LoginType loginType) {
        // Both argument checks run first, so a null authToken or loginType throws before anything
        // is written.
        if (authToken == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "authToken");
            throw null;
        }
        if (loginType == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "loginType");
            throw null;
        }
        // The token is written before the user key. Subscribers to observeAuthToken can therefore
        // see the new token while the stored key still holds the previous user.
        saveAuthToken(authToken);
        UserPreferences userPreferences = this.userPrefs;
        // Every login zeroes the unread notification count, whatever keepProfile is.
        if (userPreferences != null) {
            ((com.f2prateek.rx.preferences2.Preference) userPreferences.getUnreadNotiCount())
                    .set(0);
            // Unknown user type codes fall back to GUEST
            UserRole userRole = null;
            // Takes the first role in declaration order whose code equals userType, so a
            // duplicated code resolves to the earlier constant.
            for (UserRole role : UserRole.values()) {
                if (role.code == userType) {
                    userRole = role;
                    break;
                }
            }
            if (userRole == null) {
                userRole = UserRole.GUEST;
            }
            ((com.f2prateek.rx.preferences2.Preference) userPreferences.getUserKey())
                    .set(new UserKey(userId, userRole));
            ((com.f2prateek.rx.preferences2.Preference) userPreferences.getLoginType())
                    .set(loginType);
            // With keepProfile, the cached name, bio, username, counts and image path stay, and
            // the user id is pushed to userIdSubject. Without it, those fields are blanked and
            // nothing is emitted.
            if (keepProfile) {
                this.userIdSubject.onNext(userId);
                return;
            }
            // The profile fields are set to empty strings and zero counts rather than deleted as
            // in clearSession. Observers of these preferences receive the blank values.
            UserPreferences userPrefs = this.userPrefs;
            if (userPrefs != null) {
                ((com.f2prateek.rx.preferences2.Preference) userPrefs.getName())
                        .set("");
                ((com.f2prateek.rx.preferences2.Preference) userPrefs.getBio())
                        .set("");
                ((com.f2prateek.rx.preferences2.Preference) userPrefs.getUsername())
                        .set("");
                ((com.f2prateek.rx.preferences2.Preference) userPrefs.getFollowerCount())
                        .set(0);
                ((com.f2prateek.rx.preferences2.Preference) userPrefs.getFollowingCount())
                        .set(0);
                ((com.f2prateek.rx.preferences2.Preference) userPrefs.getUpvoteCount())
                        .set(0);
                ((com.f2prateek.rx.preferences2.Preference) userPrefs.getProfilePath())
                        .set("");
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
        throw null;
    }

    /**
     * Writes the username preference. UsernameSaver calls this with the name it captured.
     */
    public final void setUsername(String name) {
        if (name != null) {
            UserPreferences userPreferences = this.userPrefs;
            if (userPreferences != null) {
                ((com.f2prateek.rx.preferences2.Preference) userPreferences.getUsername())
                        .set(name);
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "name");
        throw null;
    }

    /** Whether a user (not a guest) is signed in, as the content book's empty page pairs it with its requests. */
    public final io.reactivex.Observable<Boolean> observeSession() {
        // Each distinct key is mapped through UserKey.isUser, so the same key changes that
        // observeUserKey emits drive this stream.
        return observeUserKey().map(UserKey::isUser);
    }

    /** observeUserKey under the name the content page calls it by. */
    public final io.reactivex.Observable<UserKey> statusChanged() {
        return observeUserKey();
    }

    /**
     * distinctUntilChanged compares keys with equals, so a key equal to the last emitted one is
     * dropped. statusChanged, userKey, observeNotGuest and observeSession all inherit this
     * filtering.
     */
    public final io.reactivex.Observable<UserKey> observeUserKey() {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            io.reactivex.Observable distinctUntilChanged = ((com.f2prateek.rx.preferences2.Preference) userPreferences.getUserKey()).asObservable().distinctUntilChanged();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(distinctUntilChanged,
                    "userPrefs.userKey().asOb\u2026().distinctUntilChanged()");
            return distinctUntilChanged;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
        throw null;
    }

    /** HomeFragment's name for {@link #observeUserKey}. */
    public final io.reactivex.Observable<UserKey> userKey() {
        return observeUserKey();
    }

    /**
     * Emits the stored username and its later writes, such as those from setUsername and
     * saveLogin.
     */
    public final io.reactivex.Observable<String> observeUsername() {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            io.reactivex.Observable observeUsername = ((com.f2prateek.rx.preferences2.Preference) userPreferences.getUsername())
                    .asObservable();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(observeUsername, "userPrefs.username().asObservable()");
            return observeUsername;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
        throw null;
    }
}
