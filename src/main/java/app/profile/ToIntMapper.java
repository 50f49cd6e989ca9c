/*
 * Maps a Pair to the int value of its second element, narrowing as Number.intValue does, so a Long
 * of 4294967297 becomes 1; a null pair throws.
 */
package app.profile;

import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ToIntMapper<T, R> implements Function<T, R> {
    public static final ToIntMapper INSTANCE = new ToIntMapper();

    @Override
    public Object apply(Object obj) {
        Pair pair = (Pair) obj;
        if (pair != null) {
            return Integer.valueOf(((Number) pair.getSecond()).intValue());
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
