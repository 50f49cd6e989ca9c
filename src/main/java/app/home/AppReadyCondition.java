/*
 * Combines five signals into one flag, in this fixed argument order: app state, app token, auth
 * token, push token and app-created. It returns true only when the state is FOREGROUND and all
 * four boolean flags are true. A null in any position throws instead of counting as false. One
 * stateless INSTANCE serves every caller.
 */
package app.home;

import app.format.ForegroundTracker.State;
import io.reactivex.functions.Function5;

public final class AppReadyCondition<T1, T2, T3, T4, T5, R> implements Function5 {
    public static final AppReadyCondition INSTANCE = new AppReadyCondition<>();

    @Override
    public Object apply(Object o, Object o1, Object o2, Object o3, Object o4) {
        State appState = (State) o;
        Boolean hasAppToken = (Boolean) o1;
        Boolean hasAuthToken = (Boolean) o2;
        Boolean hasPushToken = (Boolean) o3;
        Boolean appCreated = (Boolean) o4;
        if (appState == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("appState");
            throw null;
        } else if (hasAppToken == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("hasAppToken");
            throw null;
        } else if (hasAuthToken == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("hasAuthToken");
            throw null;
        } else if (hasPushToken == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("hasPushToken");
            throw null;
        } else if (appCreated != null) {
            return Boolean.valueOf(appState == State.FOREGROUND && hasAppToken.booleanValue() && hasAuthToken.booleanValue() && appCreated.booleanValue() && hasPushToken.booleanValue());
        } else {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("appCreated");
            throw null;
        }
    }
}
