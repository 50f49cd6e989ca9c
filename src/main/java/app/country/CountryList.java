/*
 * Fixed two-entry country list: KR with +82, then IN with +91, in that order.
 */
package app.country;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CountryList {
    public static final List<CountryInfo> countries = CollectionsKt.listOf(new CountryInfo[]{
            new CountryInfo("KR", "+82", "Republic Of Korea"),
            new CountryInfo("IN", "+91", "India")
    });
}
