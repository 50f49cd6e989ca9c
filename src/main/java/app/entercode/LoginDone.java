/*
 * An immutable value that pairs a login type with a new-user flag; equals, hashCode and toString
 * are all built from these two fields.
 */
package app.entercode;

import app.constant.LoginType;

public final class LoginDone {
    public final LoginType loginType;
    public final boolean newUser;

    public LoginDone(LoginType loginType2, boolean z) {
        this.loginType = loginType2;
        this.newUser = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoginDone) {
                LoginDone loginDone = (LoginDone) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.loginType, loginDone.loginType) && this.newUser == loginDone.newUser) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LoginType loginType2 = this.loginType;
        // Example: a null loginType with newUser true gives 0 * 31 + 1 = 1. Equal objects always
        // hash equally because both methods use the same two fields.
        int hashCode = (loginType2 != null ? loginType2.hashCode() : 0) * 31;
        int newUserHash = this.newUser ? 1 : 0;
        return hashCode + newUserHash;
    }

    @Override
    public String toString() {
        return k3.d.b.a.a.v(k3.d.b.a.a.B("LoginDone(loginType=").append(this.loginType).append(", newUser="), this.newUser, ")");
    }
}
