/*
 * Performs the same push-settings unwrapping: takes a Response and returns its result cast to
 * SettingPush, keeping no state, so the single INSTANCE is shared.
 */
package app.setting;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.Response;
import io.venti.data.setting.SettingPush;

public final class SettingPushResultMapper<T, R> implements Function<T, R> {
    public static final SettingPushResultMapper INSTANCE = new SettingPushResultMapper<>();

    @Override
    public Object apply(Object o) {
        Response it = (Response) o;
        // Null input throws before the cast is reached; a result of another type fails the cast.
        if (it == null) {
            Intrinsics.checkParameterIsNotNull(null, "it");
            throw null;
        }
        return (SettingPush) it.getResult();
    }
}
