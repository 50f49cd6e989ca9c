/*
 * Passes pairs whose first value is true and drops those whose first value is false. The second
 * value is never read, and a null pair throws.
 */
package app.content.page;

import io.reactivex.functions.Predicate;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TruthyFilter<T> implements Predicate<Pair<Boolean, ?>> {
    public static final TruthyFilter instance = new TruthyFilter();

    public TruthyFilter() {
    }

    @Override
    public final boolean test(Pair<Boolean, ?> pair) {
        if (pair != null) {
            // Unboxing here means a null first value also throws.
            return pair.getFirst().booleanValue();
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
