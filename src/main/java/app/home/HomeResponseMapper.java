/*
 * Stateless mapper, shared through INSTANCE, that wraps each home response in a HomeJsonSource; a
 * null response throws NullPointerException.
 */
package app.home;

import app.event.profile.HomeJsonSource;

import io.venti.data.common.HomeResp;

public final class HomeResponseMapper<T, R> implements io.reactivex.functions.Function<HomeResp, HomeJsonSource> {
    public static final HomeResponseMapper INSTANCE = new HomeResponseMapper();

    @Override
    public final HomeJsonSource apply(HomeResp it) {
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
            throw null;
        }
        return new HomeJsonSource(it);
    }
}
