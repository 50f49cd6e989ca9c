/*
 * Pairs two lists into a kotlin Pair, first argument first. HomeTopConsumer reads that order as
 * own and other communities. A null list throws; one stateless INSTANCE serves all callers.
 */
package app.home;

import io.reactivex.functions.BiFunction;

import java.util.List;

public final class PairListCombiner<T1, T2, R> implements BiFunction {
    public static final PairListCombiner INSTANCE = new PairListCombiner<>();

    @Override
    public Object apply(Object o, Object o1) {
        List list = (List) o;
        List list2 = (List) o1;
        if (list == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("my");
            throw null;
        } else if (list2 != null) {
            return new kotlin.Pair<>(list, list2);
        } else {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("other");
            throw null;
        }
    }
}
