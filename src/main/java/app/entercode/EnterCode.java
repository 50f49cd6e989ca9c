/*
 * Immutable value pairing an email with a code, both required to be non-null, whose equality,
 * hashing and text form depend on both fields; the shared empty instance uses blank strings for
 * each.
 */
package app.entercode;

import kotlin.jvm.internal.Intrinsics;

public final class EnterCode {
    public static final Companion Companion = new Companion(null);
    public static final EnterCode empty = new EnterCode("", "");
    public final String code;
    public final String email;

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    /**
     * A null email is rejected before code is checked, so when both are null the reported
     * parameter is email.
     */
    public EnterCode(String email, String code) {
        if (email == null) {
            Intrinsics.checkParameterIsNotNull(null, "email");
            throw null;
        } else if (code != null) {
            this.email = email;
            this.code = code;
        } else {
            Intrinsics.checkParameterIsNotNull(null, "code");
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EnterCode) {
                EnterCode enterCode = (EnterCode) obj;
                if (Intrinsics.areEqual(this.email, enterCode.email) && Intrinsics.areEqual(this.code, enterCode.code)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String email = this.email;
        int i = 0;
        // Multiplies the email hash by 31 and adds the code hash: for email "a" (hash 97) and code
        // "" (hash 0) the result is 97 * 31 + 0 = 3007. The null branches cannot fire, because the
        // constructor refuses nulls.
        int hashCode = (email != null ? email.hashCode() : 0) * 31;
        String code = this.code;
        if (code != null) {
            i = code.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Produces text such as EnterCode(email=x, code=123), with the code included as given.
        StringBuilder builder = new StringBuilder("EnterCode(email=");
        builder.append(this.email);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(")");
        return builder.toString();
    }
}
