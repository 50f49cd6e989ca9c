/*
 * Shared stateless BiFunction that pairs a ContentPageChangeSource with a List into a Kotlin Pair,
 * for Rx operators that combine two streams; a null argument throws before the pair is built.
 */
package app.content.page;

import app.community.contentbook.ContentPageChangeSource;
import io.reactivex.functions.BiFunction;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ZipPairFunction<T1, T2, R> implements BiFunction {
    public static final ZipPairFunction INSTANCE = new ZipPairFunction();

    @Override
    public final Object apply(Object first, Object second) {
        ContentPageChangeSource a = (ContentPageChangeSource) first;
        List b = (List) second;
        Intrinsics.checkParameterIsNotNull(a, "a");
        Intrinsics.checkParameterIsNotNull(b, "b");
        return new Pair(a, b);
    }
}
