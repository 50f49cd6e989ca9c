/*
 * Immutable value holding a region code, a dialing prefix and a display name. Equality, hash and
 * text cover all three fields, and each field may be null.
 */
package app.country;

import kotlin.jvm.internal.Intrinsics;

public final class CountryInfo {
    public final String regionCode;
    public final String phoneCode;
    public final String fullName;

    public CountryInfo(String regionCode, String phoneCode, String fullName) {
        this.regionCode = regionCode;
        this.phoneCode = phoneCode;
        this.fullName = fullName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CountryInfo)) {
            return false;
        }
        CountryInfo other = (CountryInfo) o;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals.
        return Intrinsics.areEqual(regionCode, other.regionCode)
                && Intrinsics.areEqual(phoneCode, other.phoneCode)
                && Intrinsics.areEqual(fullName, other.fullName);
    }

    @Override
    public int hashCode() {
        // The hash is (h(region)·31 + h(phone))·31 + h(name), with null counting as 0, so equal
        // objects hash equally.
        int result = (regionCode != null ? regionCode.hashCode() : 0) * 31;
        result = (result + (phoneCode != null ? phoneCode.hashCode() : 0)) * 31;
        return result + (fullName != null ? fullName.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CountryInfo(regionCode=" + regionCode + ", phoneCode=" + phoneCode + ", fullName=" + fullName + ")";
    }
}
