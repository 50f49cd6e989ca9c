/*
 * Unwraps a Response into its SettingSave result for use with RxJava map; being stateless, the
 * single INSTANCE is shared by all callers.
 */
package app.setting;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.Response;
import io.venti.data.setting.SettingSave;

public final class SettingSaveMapper<T, R> implements Function<T, R> {
    public static final SettingSaveMapper INSTANCE = new SettingSaveMapper<>();

    @Override
    public Object apply(Object o) {
        Response it = (Response) o;
        // A null Response throws; a result that is not a SettingSave fails the cast with
        // ClassCastException.
        if (it == null) {
            Intrinsics.checkParameterIsNotNull(null, "it");
            throw null;
        }
        return (SettingSave) it.getResult();
    }
}
