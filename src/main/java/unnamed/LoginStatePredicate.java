/*
 * Filters a stream of LoginMode values. Kind 0, shared as normalInstance, lets only NORMAL
 * through. Kind 1, shared as afterLoginInstance, lets only AFTER_LOGIN through.
 */
package unnamed;

import app.home.LoginViewModel.LoginMode;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class LoginStatePredicate<T> implements Predicate {
    /**
     * Shared instances hold no state but kind, so one instance can filter any number of streams.
     */
    public static final LoginStatePredicate afterLoginInstance = new LoginStatePredicate<>(1);
    public static final LoginStatePredicate normalInstance = new LoginStatePredicate<>(0);
    // selects which login mode is accepted
    public final int kind;

    public LoginStatePredicate(int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.kind;
        boolean z = false;
        // The cast runs before kind is checked, so in every kind a non-null value that is not a
        // LoginMode fails with a ClassCastException.
        LoginMode loginMode = (LoginMode) obj;
        if (i != 0) {
            if (i == 1) {
                LoginMode loginMode2 = loginMode;
                if (loginMode2 != null) {
                    if (loginMode2 == LoginMode.AFTER_LOGIN) {
                        z = true;
                    }
                    if (z) {
                        return true;
                    }
                    return false;
                }
                // A null mode is rejected with an exception named after the parameter it, rather
                // than returning false.
                Intrinsics.throwJavaNpe("it");
                throw null;
            }
            throw null;
        } else if (loginMode != null) {
            if (loginMode == LoginMode.NORMAL) {
                z = true;
            }
            if (z) {
                return true;
            }
            return false;
        } else {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
    }
}
