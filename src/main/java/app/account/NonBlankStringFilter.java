/*
 * Rx function yielding true when a string holds any non-whitespace character: "  " gives false and
 * " a " gives true, while a null string fails the Kotlin parameter check and throws.
 */
package app.account;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NonBlankStringFilter<T, R> implements Function<T, R> {
    public static final NonBlankStringFilter INSTANCE = new NonBlankStringFilter();

    public final Object apply(Object obj) {
        String str = (String) obj;
        if (str != null) {
            return !StringsKt.isBlank(str);
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
