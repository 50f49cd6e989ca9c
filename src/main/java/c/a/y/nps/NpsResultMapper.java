/*
 * Turns any non-null emission into Boolean.TRUE and discards its content. A null emission throws a
 * NullPointerException through the Kotlin helper.
 */
package c.a.y.nps;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class NpsResultMapper<T, R> implements Function<T, R> {
    public static final NpsResultMapper INSTANCE = new NpsResultMapper();

    @Override
    public final Object apply(Object obj) {
        if (obj != null) {
            return Boolean.TRUE;
        }
        Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
