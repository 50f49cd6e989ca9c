/*
 * Turns a past timestamp in milliseconds into a time-ago string. It measures the gap to the
 * current clock and picks the first unit whose bound the gap is under. It then puts the whole
 * count of that unit into the unit's string resource. The units step from now (under a minute)
 * through minutes, hours, days and weeks to months of 30 days and years of 365 days.
 */
package app.timeago;

import android.content.Context;

import io.venti.R;

import kotlin.jvm.internal.Intrinsics;

public final class TimeAgoFormatter {
    public final Context context;

    public TimeAgoFormatter(Context context) {
        this.context = context;
    }

    public final String formatTimeAgo(long j) {
        String str;
        // A future timestamp gives a negative gap, which is below 60000 and so shows the now
        // string.
        long currentTimeMillis = System.currentTimeMillis() - j;
        // Each bound is exclusive: 59999 ms shows as now, and 60000 ms shows as 1 minute.
        if (currentTimeMillis < 60000) {
            Context context2 = this.context;
            // A null context throws an NPE that names context instead of returning a string; every
            // branch repeats this check.
            if (context2 != null) {
                str = context2.getString(R.string.time_now);
                Intrinsics.checkExpressionValueIsNotNull(str, "context.getString(R.string.time_now)");
            } else {
                Intrinsics.throwJavaNpe("context");
                throw null;
            }
        } else if (currentTimeMillis < 3600000) {
            Context context3 = this.context;
            if (context3 != null) {
                // Counts are whole units from integer division, so a gap of 150000 ms shows as 2
                // minutes.
                String string = context3.getString(R.string.time_minutes);
                Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.time_minutes)");
                // The resource strings use %@ as placeholder; it becomes %s for String.format.
                str = String.format(kotlin.text.StringsKt.replace(string, "%@", "%s", false), String.valueOf(currentTimeMillis / 60000));
                Intrinsics.checkExpressionValueIsNotNull(str, "java.lang.String.format(\u2026UTE).toString()\n        )");
            } else {
                Intrinsics.throwJavaNpe("context");
                throw null;
            }
        } else if (currentTimeMillis < 86400000) {
            Context context4 = this.context;
            if (context4 != null) {
                String string2 = context4.getString(R.string.time_hours);
                Intrinsics.checkExpressionValueIsNotNull(string2, "context.getString(R.string.time_hours)");
                // For example, 5400000 ms (90 minutes) shows as 1 hour.
                str = String.format(kotlin.text.StringsKt.replace(string2, "%@", "%s", false), String.valueOf(currentTimeMillis / 3600000));
                Intrinsics.checkExpressionValueIsNotNull(str, "java.lang.String.format(\u2026OUR).toString()\n        )");
            } else {
                Intrinsics.throwJavaNpe("context");
                throw null;
            }
        } else if (currentTimeMillis < 604800000) {
            Context context5 = this.context;
            if (context5 != null) {
                String string3 = context5.getString(R.string.time_days);
                Intrinsics.checkExpressionValueIsNotNull(string3, "context.getString(R.string.time_days)");
                str = String.format(kotlin.text.StringsKt.replace(string3, "%@", "%s", false), String.valueOf(currentTimeMillis / 86400000));
                Intrinsics.checkExpressionValueIsNotNull(str, "java.lang.String.format(\u2026DAY).toString()\n        )");
            } else {
                Intrinsics.throwJavaNpe("context");
                throw null;
            }
        } else if (currentTimeMillis < 2592000000L) {
            Context context6 = this.context;
            if (context6 != null) {
                String string4 = context6.getString(R.string.time_weeks);
                Intrinsics.checkExpressionValueIsNotNull(string4, "context.getString(R.string.time_weeks)");
                // Weeks, months and years pass a Long to format while the smaller units pass a
                // String; both fill a %s placeholder with the same digits.
                str = String.format(kotlin.text.StringsKt.replace(string4, "%@", "%s", false), Long.valueOf(currentTimeMillis / 604800000));
                Intrinsics.checkExpressionValueIsNotNull(str, "java.lang.String.format(\u2026    diff / WEEK\n        )");
            } else {
                Intrinsics.throwJavaNpe("context");
                throw null;
            }
        } else if (currentTimeMillis < 31536000000L) {
            Context context7 = this.context;
            if (context7 != null) {
                String string5 = context7.getString(R.string.time_months);
                Intrinsics.checkExpressionValueIsNotNull(string5, "context.getString(R.string.time_months)");
                str = String.format(kotlin.text.StringsKt.replace(string5, "%@", "%s", false), Long.valueOf(currentTimeMillis / 2592000000L));
                Intrinsics.checkExpressionValueIsNotNull(str, "java.lang.String.format(\u2026   diff / MONTH\n        )");
            } else {
                Intrinsics.throwJavaNpe("context");
                throw null;
            }
        } else {
            // Years count 365-day blocks with no leap days, so a 730-day gap shows as 2 years.
            Context context8 = this.context;
            if (context8 != null) {
                String string6 = context8.getString(R.string.time_years);
                Intrinsics.checkExpressionValueIsNotNull(string6, "context.getString(R.string.time_years)");
                str = String.format(kotlin.text.StringsKt.replace(string6, "%@", "%s", false), Long.valueOf(currentTimeMillis / 31536000000L));
                Intrinsics.checkExpressionValueIsNotNull(str, "java.lang.String.format(\u2026    diff / YEAR\n        )");
            } else {
                Intrinsics.throwJavaNpe("context");
                throw null;
            }
        }
        return str;
    }
}
