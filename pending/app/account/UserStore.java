package app.account;

import app.constant.LoginType;
import io.venti.data.user.AuthToken;
import io.venti.data.user.UserKey;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Preference-backed store of the signed-in user's session and profile values. userPrefs must be
 * assigned before any method is used, or each method throws.
 */
public final class UserStore {
    public UserPreferences userPrefs;

    public final c.b.d0.b<Long> userIdSubject;

    public UserStore() {
        // The reference is never kept, so this line has no lasting effect.
        new AtomicReference<>(c.b.d0.b.i);
        c.b.d0.b<Long> p = new c.b.d0.b<>();
        this.userIdSubject = p;
    }

    /**
     * Default-argument helper: when bit 0x10 of mask is set, loginType is replaced with
     * LoginType.NONE. For example, mask 0x10 ignores the passed loginType.
     */
    public static void saveLogin$default(UserStore userStore, long userId, AuthToken authToken, int userType,
            boolean keepProfile, LoginType loginType, int mask) {
        userStore.saveLogin(userId, authToken, userType, keepProfile,
                (mask & 0x10) != 0 ? LoginType.NONE : loginType);
    }

    public final c.b.k<AuthToken> observeAuthToken() {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            c.b.k observeAuthToken = ((k3.g.a.a.e) userPreferences.getAuthToken())
                    .e;
            d6.r.c.g.b(observeAuthToken, "userPrefs.authToken().asObservable()");
            return observeAuthToken;
        }
        d6.r.c.g.h("userPrefs");
        throw null;
    }

    /**
     * Deletes every stored session and profile key, including the unread count and app token. The
     * FCM token is kept, so push registration survives a logout.
     */
    public final void clearSession() {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            ((k3.g.a.a.e) userPreferences.getAuthToken())
                    .a();
            ((k3.g.a.a.e) userPreferences.getUserKey())
                    .a();
            ((k3.g.a.a.e) userPreferences.getName())
                    .a();
            ((k3.g.a.a.e) userPreferences.getUsername())
                    .a();
            ((k3.g.a.a.e) userPreferences.getProfilePath())
                    .a();
            // userType has no typed getter, so it is read directly by key with default 0 and then
            // deleted.
            k3.g.a.a.d<Integer> integer = userPreferences.rxPreferences.b("userType", 0);
            d6.r.c.g.b(integer, "rxSharedPreferences.getInteger(\"userType\", 0)");
            ((k3.g.a.a.e) integer).a();
            ((k3.g.a.a.e) userPreferences.getLoginType())
                    .a();
            ((k3.g.a.a.e) userPreferences.getAppToken())
                    .a();
            ((k3.g.a.a.e) userPreferences.getUnreadNotiCount())
                    .a();
            ((k3.g.a.a.e) userPreferences.getBio())
                    .a();
            ((k3.g.a.a.e) userPreferences.getFollowerCount())
                    .a();
            ((k3.g.a.a.e) userPreferences.getFollowingCount())
                    .a();
            ((k3.g.a.a.e) userPreferences.getUpvoteCount())
                    .a();
            return;
        }
        d6.r.c.g.h("userPrefs");
        throw null;
    }

    public final AuthToken getAuthToken() {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            Object obj = ((k3.g.a.a.e) userPreferences.getAuthToken())
                    .b();
            d6.r.c.g.b(obj, "userPrefs.authToken().get()");
            return (AuthToken) obj;
        }
        d6.r.c.g.h("userPrefs");
        throw null;
    }

    public final String getFcmToken() {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            Object obj = ((k3.g.a.a.e) userPreferences.getFcmToken())
                    .b();
            d6.r.c.g.b(obj, "userPrefs.fcmToken().get()");
            return (String) obj;
        }
        d6.r.c.g.h("userPrefs");
        throw null;
    }

    /**
     * Any role other than GUEST counts as logged in, so cleared preferences read as logged out if
     * the default key is a guest.
     */
    public final boolean isLoggedIn() {
        return getUserKey().getUserType() != UserRole.GUEST;
    }

    public final LoginType getLoginType() {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            Object obj = ((k3.g.a.a.e) userPreferences.getLoginType())
                    .b();
            d6.r.c.g.b(obj, "userPrefs.loginType().get()");
            return (LoginType) obj;
        }
        d6.r.c.g.h("userPrefs");
        throw null;
    }

    public final String getNickname() {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            Object obj = ((k3.g.a.a.e) userPreferences.getName())
                    .b();
            d6.r.c.g.b(obj, "userPrefs.nickname().get()");
            return (String) obj;
        }
        d6.r.c.g.h("userPrefs");
        throw null;
    }

    public final UserKey getUserKey() {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            Object obj = ((k3.g.a.a.e) userPreferences.getUserKey())
                    .b();
            d6.r.c.g.b(obj, "userPrefs.userKey().get()");
            return (UserKey) obj;
        }
        d6.r.c.g.h("userPrefs");
        throw null;
    }

    /**
     * Emits true whenever the app token is non-empty. distinctUntilChanged runs before the map, so
     * repeated equal tokens emit once.
     */
    public final c.b.k<Boolean> observeHasAppToken() {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            c.b.k distinctUntilChanged = ((k3.g.a.a.e) userPreferences.getAppToken()).e.n();
            d6.r.c.g.b(distinctUntilChanged,
                    "userPrefs.appToken().asO\u2026().distinctUntilChanged()");
            c.b.k w = distinctUntilChanged.w(NonEmptyFilter.INSTANCE);
            d6.r.c.g.b(w,
                    "appToken().map { it != StringUtils.EMPTY }");
            return w;
        }
        d6.r.c.g.h("userPrefs");
        throw null;
    }

    /**
     * Emits on user key changes; the same role under a new id still emits again.
     */
    public final c.b.k<Boolean> observeNotGuest() {
        return observeUserKey().w(NotGuestFilter.INSTANCE);
    }

    public final c.b.k<String> observeNickname() {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            c.b.k observeName = ((k3.g.a.a.e) userPreferences.getName())
                    .e;
            d6.r.c.g.b(observeName, "userPrefs.nickname().asObservable()");
            return observeName;
        }
        d6.r.c.g.h("userPrefs");
        throw null;
    }

    public final c.b.k<String> observeProfilePath() {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            c.b.k observeProfilePath = ((k3.g.a.a.e) userPreferences.getProfilePath())
                    .e;
            d6.r.c.g.b(observeProfilePath,
                    "userPrefs.profilePath().asObservable()");
            return observeProfilePath;
        }
        d6.r.c.g.h("userPrefs");
        throw null;
    }

    public final void saveAuthToken(AuthToken authToken) {
        if (authToken != null) {
            UserPreferences userPreferences = this.userPrefs;
            if (userPreferences != null) {
                ((k3.g.a.a.e) userPreferences.getAuthToken())
                        .c(authToken);
                return;
            }
            d6.r.c.g.h("userPrefs");
            throw null;
        }
        d6.r.c.g.g("authToken");
        throw null;
    }

    public final void saveBio(String bio) {
        if (bio != null) {
            UserPreferences userPreferences = this.userPrefs;
            if (userPreferences != null) {
                ((k3.g.a.a.e) userPreferences.getBio())
                        .c(bio);
                return;
            }
            d6.r.c.g.h("userPrefs");
            throw null;
        }
        d6.r.c.g.g("bio");
        throw null;
    }

    /**
     * Stores the follower count.
     */
    public final void setSettingOne(int count) {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            ((k3.g.a.a.e) userPreferences.getFollowerCount())
                    .c(count);
        } else {
            d6.r.c.g.h("userPrefs");
            throw null;
        }
    }

    /**
     * Stores the following count.
     */
    public final void setSettingTwo(int count) {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            ((k3.g.a.a.e) userPreferences.getFollowingCount())
                    .c(count);
        } else {
            d6.r.c.g.h("userPrefs");
            throw null;
        }
    }

    public final void setNickname(String name) {
        if (name != null) {
            UserPreferences userPreferences = this.userPrefs;
            if (userPreferences != null) {
                ((k3.g.a.a.e) userPreferences.getName())
                        .c(name);
                return;
            }
            d6.r.c.g.h("userPrefs");
            throw null;
        }
        d6.r.c.g.g("name");
        throw null;
    }

    public final void setProfilePath(String profilePath) {
        if (profilePath != null) {
            UserPreferences userPreferences = this.userPrefs;
            if (userPreferences != null) {
                ((k3.g.a.a.e) userPreferences.getProfilePath())
                        .c(profilePath);
                return;
            }
            d6.r.c.g.h("userPrefs");
            throw null;
        }
        d6.r.c.g.g("profilePath");
        throw null;
    }

    /**
     * Stores the unread notification count.
     */
    public final void setSettingThree(int count) {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            ((k3.g.a.a.e) userPreferences.getUnreadNotiCount())
                    .c(count);
        } else {
            d6.r.c.g.h("userPrefs");
            throw null;
        }
    }

    /**
     * Stores the upvote count.
     */
    public final void setSettingFour(int count) {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            ((k3.g.a.a.e) userPreferences.getUpvoteCount())
                    .c(count);
        } else {
            d6.r.c.g.h("userPrefs");
            throw null;
        }
    }

    /**
     * Order matters: the token is written first, then the unread count is reset to zero, then user
     * key and login type are written. Only after that are profile fields cleared or the user id
     * published.
     */
    public final void saveLogin(long userId, AuthToken authToken, int userType,
            boolean keepProfile, LoginType loginType) {
        if (authToken == null) {
            d6.r.c.g.g("authToken");
            throw null;
        }
        if (loginType == null) {
            d6.r.c.g.g("loginType");
            throw null;
        }
        saveAuthToken(authToken);
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            ((k3.g.a.a.e) userPreferences.getUnreadNotiCount())
                    .c(0);
            // Unknown user type codes fall back to GUEST
            UserRole userRole = null;
            // Linear match of userType against role codes; the first matching role wins.
            for (UserRole role : UserRole.values()) {
                if (role.code == userType) {
                    userRole = role;
                    break;
                }
            }
            if (userRole == null) {
                userRole = UserRole.GUEST;
            }
            ((k3.g.a.a.e) userPreferences.getUserKey())
                    .c(new UserKey(userId, userRole));
            ((k3.g.a.a.e) userPreferences.getLoginType())
                    .c(loginType);
            // With keepProfile set, the profile fields stay untouched and the user id is pushed to
            // userIdSubject. Without it, nothing is emitted.
            if (keepProfile) {
                this.userIdSubject.e(userId);
                return;
            }
            UserPreferences userPrefs = this.userPrefs;
            if (userPrefs != null) {
                ((k3.g.a.a.e) userPrefs.getName())
                        .c("");
                ((k3.g.a.a.e) userPrefs.getBio())
                        .c("");
                ((k3.g.a.a.e) userPrefs.getUsername())
                        .c("");
                ((k3.g.a.a.e) userPrefs.getFollowerCount())
                        .c(0);
                ((k3.g.a.a.e) userPrefs.getFollowingCount())
                        .c(0);
                ((k3.g.a.a.e) userPrefs.getUpvoteCount())
                        .c(0);
                ((k3.g.a.a.e) userPrefs.getProfilePath())
                        .c("");
                return;
            }
            d6.r.c.g.h("userPrefs");
            throw null;
        }
        d6.r.c.g.h("userPrefs");
        throw null;
    }

    public final void setUsername(String name) {
        if (name != null) {
            UserPreferences userPreferences = this.userPrefs;
            if (userPreferences != null) {
                ((k3.g.a.a.e) userPreferences.getUsername())
                        .c(name);
                return;
            }
            d6.r.c.g.h("userPrefs");
            throw null;
        }
        d6.r.c.g.g("name");
        throw null;
    }

    /**
     * Duplicate user keys are suppressed so subscribers react only to real changes.
     */
    public final c.b.k<UserKey> observeUserKey() {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            c.b.k distinctUntilChanged = ((k3.g.a.a.e) userPreferences.getUserKey()).e.n();
            d6.r.c.g.b(distinctUntilChanged,
                    "userPrefs.userKey().asOb\u2026().distinctUntilChanged()");
            return distinctUntilChanged;
        }
        d6.r.c.g.h("userPrefs");
        throw null;
    }

    public final c.b.k<String> observeUsername() {
        UserPreferences userPreferences = this.userPrefs;
        if (userPreferences != null) {
            c.b.k observeUsername = ((k3.g.a.a.e) userPreferences.getUsername())
                    .e;
            d6.r.c.g.b(observeUsername, "userPrefs.username().asObservable()");
            return observeUsername;
        }
        d6.r.c.g.h("userPrefs");
        throw null;
    }
}
