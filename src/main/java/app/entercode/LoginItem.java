/*
 * Parcelable value describing how a login screen is opened: an email, a code, an expiry time, a
 * referrer channel and an isFlush flag. The fragment compares expireAt with
 * System.currentTimeMillis, so it is a wall-clock time in milliseconds. A mask constructor fills
 * chosen arguments with defaults, and EMPTY, the no-argument constructor and Companion.create are
 * all built through it. writeToParcel and LoginItemCreator must handle the five fields in the same
 * order. equals, hashCode and toString cover all five fields.
 */
package app.entercode;

import android.os.Parcel;
import android.os.Parcelable;

import app.referrer.MyPageReferrer;

public final class LoginItem implements Parcelable {
    public final String email;
    public final String code;
    public final long expireAt;
    public final MyPageReferrer referrerChannel;
    public final boolean isFlush;

    /**
     * Mask 15 = 1+2+4+8 defaults the first four arguments and keeps isFlush as passed. EMPTY
     * therefore has an empty email and code, expireAt 0, OTHERS, and isFlush true.
     */
    public static final LoginItem EMPTY;
    public static final Creator CREATOR;
    public static final LoginItem.Companion Companion = new LoginItem.Companion(null);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "parcel");
            throw null;
        } else {
            parcel.writeString(email);
            parcel.writeString(code);
            parcel.writeLong(expireAt);
            // The referrer is written as its enum name so LoginItemCreator can map it back with
            // Enum.valueOf. The constructor rejects a null referrer, so name() always has a value
            // here.
            parcel.writeString(referrerChannel.name());
            // The boolean is written as 1 or 0, and the reader treats any non-zero int as true.
            parcel.writeInt(isFlush ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    /**
     * email, code and referrerChannel must be non-null; a null throws before any field is set.
     * expireAt and isFlush accept any value.
     */
    public LoginItem(String email, String code, long expireAt, MyPageReferrer referrerChannel, boolean isFlush) {
        if (email == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "email");
            throw null;
        }
        if (code == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "code");
            throw null;
        }
        if (referrerChannel == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "referrerChannel");
            throw null;
        }
        this.email = email;
        this.code = code;
        this.expireAt = expireAt;
        this.referrerChannel = referrerChannel;
        this.isFlush = isFlush;
    }

    /** Companion.create under the static name the Kotlin callers use. */
    public static LoginItem create(MyPageReferrer referrerChannel) {
        return Companion.create(referrerChannel);
    }

    // Each set bit in mask replaces the matching argument with its default value
    public LoginItem(String email, String code, long expireAt, MyPageReferrer referrerChannel, boolean isFlush, int mask) {
        // Bit 1 is email, 2 is code, 4 is expireAt, 8 is referrerChannel and 16 is isFlush. Their
        // defaults are an empty string, an empty string, 0, OTHERS and false.
        this((mask & 1) != 0 ? "" : email,
                (mask & 2) != 0 ? "" : code,
                (mask & 4) != 0 ? 0L : expireAt,
                (mask & 8) != 0 ? MyPageReferrer.OTHERS : referrerChannel,
                (mask & 16) != 0 ? false : isFlush);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once. Otherwise all five fields must match, with strings
        // and the referrer compared through areEqual.
        if (this != other) {
            if (other instanceof LoginItem) {
                LoginItem item = (LoginItem)other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(email, item.email) && kotlin.jvm.internal.Intrinsics.areEqual(code, item.code) && expireAt == item.expireAt && kotlin.jvm.internal.Intrinsics.areEqual(referrerChannel, item.referrerChannel) && isFlush == item.isFlush) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        return "LoginItem(email=" + email + ", code=" + code + ", expireAt=" + expireAt + ", referrerChannel=" + referrerChannel + ", isFlush=" + isFlush + ")";
    }

    @Override
    public int hashCode() {
        String email = this.email;
        int result = (email != null ? email.hashCode() : 0) * 31;
        String code = this.code;
        result = (result + (code != null ? code.hashCode() : 0)) * 31;
        long expireAt = this.expireAt;
        MyPageReferrer referrerChannel = this.referrerChannel;
        // expireAt is folded into an int by XORing its high and low 32 bits, as Long.hashCode
        // does.
        result = ((result + (int) (expireAt ^ expireAt >>> 32)) * 31 + (referrerChannel != null ? referrerChannel.hashCode() : 0)) * 31;
        int flush = this.isFlush ? 1 : 0;
        // Adds 1 when isFlush is true and 0 otherwise, which keeps the hash consistent with
        // equals.
        return result + (flush != 0 ? 1 : flush);
    }

    /**
     * Mask 31 defaults all five arguments: empty email and code, expireAt 0, OTHERS, and isFlush
     * false.
     */
    public LoginItem() {
        this((String)null, (String)null, 0L, (MyPageReferrer)null, false, 31);
    }

    static {
        EMPTY = new LoginItem((String)null, (String)null, 0L, (MyPageReferrer)null, true, 15);
        CREATOR = new LoginItemCreator();
    }

    public static final class LoginItemCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            if (in == null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "in");
                throw null;
            } else {
                // Reads the fields in the order writeToParcel wrote them. Enum.valueOf throws
                // IllegalArgumentException if the stored name matches no MyPageReferrer constant.
                return new LoginItem(in.readString(),
                        in.readString(),
                        in.readLong(),
                        (MyPageReferrer) Enum.valueOf(MyPageReferrer.class, in.readString()),
                        in.readInt() != 0);
            }
        }

        @Override
        public final Object[] newArray(int size) {
            return new LoginItem[size];
        }
    }

    public static final class Companion {
        /**
         * The marker only keeps this constructor's signature apart from others and is not used.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /** create under the name LoginFragmentShower calls it by. */
        public final LoginItem map(MyPageReferrer referrerChannel) {
            return create(referrerChannel);
        }

        public final LoginItem create(MyPageReferrer referrerChannel) {
            if (referrerChannel == null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "referrerChannel");
                throw null;
            } else {
                // Mask 23 = 1+2+4+16 keeps only referrerChannel, giving an empty email and code,
                // expireAt 0 and isFlush false.
                return new LoginItem((String)null, (String)null, 0L, referrerChannel, false, 23);
            }
        }

        public final boolean isFlush(LoginItem loginItem) {
            // Reads the flag directly, so a null item throws NullPointerException.
            return loginItem.isFlush;
        }

        /** isFlush under the names the content page's login filters (NotHiddenFilter, GuestFilter) call it by. */
        public final boolean isHidden(LoginItem loginItem) {
            return isFlush(loginItem);
        }

        public final boolean isGuest(LoginItem loginItem) {
            return isFlush(loginItem);
        }
    }
}
