/*
 * Stateless mapper that reduces a Pair to its second element as an int. The shared INSTANCE serves
 * every stream.
 */
package app.home;

import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class IntPairMapper<T, R> implements Function<T, R> {
    public static final IntPairMapper INSTANCE = new IntPairMapper<>();

    @Override
    public Object apply(Object o) {
        Pair it = (Pair) o;
        if (it == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
        // intValue truncates, so a second value of 3.7 yields 3. A null pair throws before this.
        return ((Number) it.getSecond()).intValue();
    }
}
