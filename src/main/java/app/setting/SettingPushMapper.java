/*
 * Unwraps a Response into its SettingPush result for use with RxJava map; one shared INSTANCE
 * serves every call because it holds no state.
 */
package app.setting;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.Response;
import io.venti.data.setting.SettingPush;

public final class SettingPushMapper<T, R> implements Function<T, R> {
    public static final SettingPushMapper INSTANCE = new SettingPushMapper<>();

    @Override
    public Object apply(Object o) {
        Response it = (Response) o;
        // A null Response throws; a result that is not a SettingPush fails the cast with
        // ClassCastException.
        if (it == null) {
            Intrinsics.checkParameterIsNotNull(null, "it");
            throw null;
        }
        return (SettingPush) it.getResult();
    }
}
