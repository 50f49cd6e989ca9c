/*
 * Reacts to a token response from an RxJava stream in one of two modes, fixed by action at
 * construction. Mode 0 finds the UserRole whose code matches the response's user type, falls back
 * to GUEST, and may save a login through the session store that target supplies. Mode 1 copies the
 * response's app token into that store's user preferences. Both modes cast target to
 * AuthDependencies, and any other action value ends in a NullPointerException from throw null.
 */
package unnamed;

import io.venti.data.app.AppTokenResp;

import app.auth.AuthDependencies;
import app.account.UserPreferences;
import app.account.UserRole;
import app.account.UserStore;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class AppTokenConsumer<T> implements Consumer {
    /**
     * Branch selector read on every accept: 0 resolves the role and may save a login, 1 stores the
     * app token.
     */
    public final int action;
    /**
     * Held as Object and cast to AuthDependencies on use, so a target of the wrong type fails with
     * ClassCastException only when an item arrives.
     */
    public final Object target;

    @Override
    public final void accept(Object obj) {
        int i = this.action;
        UserRole role = null;
        if (i == 0) {
            AppTokenResp appTokenResp = (AppTokenResp) obj;
            UserRole guestRole = UserRole.GUEST;
            int userType = appTokenResp.getUserType();
            // The scan takes the first role whose code equals userType. For example, a userType
            // that matches no role leaves role null, and it then becomes GUEST.
            UserRole[] values = UserRole.values();
            int length = values.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                }
                UserRole userRole = values[index];
                if (userRole.code == userType) {
                    role = userRole;
                    break;
                }
                index++;
            }
            if (role == null) {
                role = guestRole;
            }
            // only the first role is stored from the token response
            if (role.ordinal() == 0) {
                // The save uses the GUEST role's code rather than the resolved role's code.
                // Responses that resolve to any ordinal other than 0 skip the save.
                UserStore userSessionManager = ((AuthDependencies) this.target).getUserSessionManager();
                // the trailing argument is the default-argument mask
                UserStore.saveLogin$default(userSessionManager, appTokenResp.getGuestId(), appTokenResp.getAuthToken(), guestRole.code, false, null, 16);
            }
            return;
        }
        if (i != 1) {
            throw null;
        }
        AppTokenResp appTokenResp2 = (AppTokenResp) obj;
        UserStore userSessionManager2 = ((AuthDependencies) this.target).getUserSessionManager();
        String appToken = appTokenResp2.getAppToken();
        // A null app token throws a NullPointerException before the preferences are touched, so
        // nothing is written.
        if (appToken == null) {
            Intrinsics.throwJavaNpe("token");
            throw null;
        }
        UserPreferences userPreferences = userSessionManager2.userPrefs;
        // userPrefs is late-initialised, and reading it before it is set throws instead of
        // yielding null.
        if (userPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
            throw null;
        }
        userPreferences.getAppToken().set(appToken);
    }

    public AppTokenConsumer(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
