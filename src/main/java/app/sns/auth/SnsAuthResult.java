/*
 * Immutable value holding the outcome of one SNS login: a result code, the channel, the account
 * id, and the profile URL, email, name and gender. equals and hashCode use all seven fields, so
 * two results match as map keys or set members only when every field is equal. toString lists the
 * fields in declaration order.
 */
package app.sns.auth;

import androidx.annotation.NonNull;

import app.constant.Gender;
import app.constant.SnsChannel;

import kotlin.jvm.internal.Intrinsics;

public final class SnsAuthResult {
    public final int resultCode;
    public final SnsChannel snsType;
    @NonNull
    public final String snsId;
    public final String profileUrl;
    public final String email;
    public final String name;
    @NonNull
    public final Gender gender;

    public SnsAuthResult(int resultCode,
                         SnsChannel snsType,
                         @NonNull String snsId,
                         String profileUrl,
                         String email,
                         String name,
                         @NonNull Gender gender) {
        this.resultCode = resultCode;
        this.snsType = snsType;
        this.snsId = snsId;
        this.profileUrl = profileUrl;
        this.email = email;
        this.name = name;
        this.gender = gender;
    }

    @Override
    public String toString() {
        return "SnsAuthResult(resultCode=" + this.resultCode + ", snsType=" + this.snsType + ", snsId=" + this.snsId + ", profileUrl=" + this.profileUrl + ", email=" + this.email + ", name=" + this.name + ", gender=" + this.gender + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31 and counts null as 0; int
        // overflow simply wraps. Example: resultCode 1 with every other field null goes through
        // six multiplications by 31, giving 887503681.
        return (((((((((((this.resultCode * 31) + (this.snsType != null ? this.snsType.hashCode() : 0)) * 31) + (this.snsId != null ? this.snsId.hashCode() : 0)) * 31) + (this.profileUrl != null ? this.profileUrl.hashCode() : 0)) * 31) + (this.email != null ? this.email.hashCode() : 0)) * 31) + (this.name != null ? this.name.hashCode() : 0)) * 31) + (this.gender != null ? this.gender.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof SnsAuthResult) {
            SnsAuthResult authResult = (SnsAuthResult) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, which keeps
            // it consistent with hashCode, where null hashes to 0.
            if ((this.resultCode == authResult.resultCode) &&
                    Intrinsics.areEqual(this.snsType, authResult.snsType) &&
                    Intrinsics.areEqual(this.snsId, authResult.snsId) &&
                    Intrinsics.areEqual(this.profileUrl, authResult.profileUrl) &&
                    Intrinsics.areEqual(this.email, authResult.email) &&
                    Intrinsics.areEqual(this.name, authResult.name) &&
                    Intrinsics.areEqual(this.gender, authResult.gender)) {
                return true;
            }
        }

        // Any object that is not an SnsAuthResult, null included, is unequal.
        return false;
    }
}
