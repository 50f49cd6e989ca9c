/*
 * Defines sign-in methods, each with a code string, plus a preference converter that stores a
 * LoginType as that code and reads it back.
 */
package app.constant;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum LoginType {
    EMAIL("E"),
    KAKAO_TALK("K"),
    GOOGLE("G"),
    FACEBOOK("F"),
    APPLE("A"),
    NONE("INVALID");

    public static final Companion Companion = new Companion(null);
    /**
     * Shared rx-preferences converter whose codes round-trip: KAKAO_TALK serializes to "K", and
     * "K" deserializes back to KAKAO_TALK.
     */
    public static final com.f2prateek.rx.preferences2.Preference.Converter<LoginType> converter = new com.f2prateek.rx.preferences2.Preference.Converter() {
        @Override
        public Object deserialize(String serialized) {
            LoginType match = null;
            // A null stored value throws instead of mapping to NONE; the throw that follows is
            // never reached.
            if (serialized == null) {
                Intrinsics.checkParameterIsNotNull(null, "serialized");
                throw null;
            }
            // Scans the constants in declaration order and stops at the first whose code equals
            // the input, so "G" gives GOOGLE and "INVALID" gives NONE.
            for (LoginType loginType : LoginType.values()) {
                if (Intrinsics.areEqual(loginType.code, serialized)) {
                    match = loginType;
                    break;
                }
            }
            // unknown codes fall back to NONE
            return match == null ? LoginType.NONE : match;
        }

        @Override
        public String serialize(Object o) {
            LoginType loginType = (LoginType) o;
            // Null is rejected with an exception rather than serialized.
            if (loginType == null) {
                Intrinsics.checkParameterIsNotNull(null, "value");
                throw null;
            }
            return loginType.code;
        }
    };
    public final String code;

    LoginType(String code) {
        this.code = code;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
