/*
 * Fills format-string placeholders in a CharSequence while keeping its spans, and inserts Spanned
 * arguments for %s with their spans intact.
 */
package app.format;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpannedFormatter {
    /**
     * Groups: an explicit n$ index or <, then flags and width, then the conversion, which is one
     * letter or %, or t/T followed by a letter.
     */
    public static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("%([0-9]+\\$|<?)([^a-zA-z%]*)([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])");

    public static SpannedString format(CharSequence format, Object... args) {
        Locale locale = Locale.getDefault();
        SpannableStringBuilder ssb = new SpannableStringBuilder(format);
        int iPrev = -1;
        CharSequence replacement;
        int iStart;
        // Scanning resumes after the inserted text, so placeholders inside an argument are left
        // alone.
        for(int i = 0; i < ssb.length(); i = iStart + replacement.length()) {
            Matcher matcher = PLACEHOLDER_PATTERN.matcher(ssb);
            if (!matcher.find(i)) {
                break;
            }
            iStart = matcher.start();
            int iEnd = matcher.end();
            String index = matcher.group(1);
            String flags = matcher.group(2);
            String transition = matcher.group(3);
            replacement = "%";
            if (!transition.equals("%")) {
                if (transition.equals("n")) {
                    replacement = "\n";
                } else {
                    // An explicit index does not move the running argument position
                    int next = index.equals("") ? ++iPrev :
                            (index.equals("<") ? iPrev : Integer.parseInt(index.substring(0, index.length() - 1)) - 1);
                    // %s takes the next argument, %2$s takes args[1], and %<s reuses the previous
                    // one.
                    Object arg = args[next];
                    // A Spanned argument to %s goes in directly so its spans survive; everything
                    // else goes through String.format in the default locale.
                    if (transition.equals("s") && (arg instanceof Spanned)) {
                        replacement = (Spanned)arg;
                    } else {
                        replacement = String.format(locale, "%" + flags + transition, arg);
                    }
                }
            }
            // Spans of the format outside the replaced range stay attached.
            ssb.replace(iStart, iEnd, replacement);
        }
        return new SpannedString(ssb);
    }
}
