/*
 * Parses a decimal integer; any parse failure prints its stack trace and returns the default, and
 * a null string is rejected.
 */
package app.format;

import kotlin.jvm.internal.Intrinsics;

public final class IntParser {
    public static final int parseIntOrDefault(String value, int defaultValue) {
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(null, "value");
            throw null;
        }
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }
}
