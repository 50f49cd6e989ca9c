/*
 * Maps a kotlin.Pair to the int value of its second element, boxed as an Integer; both shared
 * instances, ids 0 and 1, do the same, and any other id throws a NullPointerException.
 */
package unnamed;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class IntValueMapper<T, R> implements Function<T, R> {
    public static final IntValueMapper FIRST = new IntValueMapper(0);
    public static final IntValueMapper SECOND = new IntValueMapper(1);
    // selects which branch apply runs
    public final int $id;

    public IntValueMapper(int id) {
        this.$id = id;
    }

    @Override
    public final Object apply(Object t) {
        switch (this.$id) {
            default: {
                throw null;
            }
            case 1: {
                // The second element must be a Number. A Pair of "a" and 3L gives 3, and a Long
                // too large for an int is truncated by intValue. A null item goes to throwJavaNpe.
                if (t != null) return ((Number)((kotlin.Pair)t).getSecond()).intValue();
                Intrinsics.throwJavaNpe("it");
                throw null;
            }
            case 0: 
        }
        if (t != null) return ((Number)((kotlin.Pair)t).getSecond()).intValue();
        Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
