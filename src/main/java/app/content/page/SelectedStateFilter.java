/*
 * Passes a pair on only when its second element, a page change source, is not NONE; the first
 * element is ignored.
 */
package app.content.page;

import app.community.contentbook.ContentPageChangeSource;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedStateFilter<T> implements Predicate {
    public static final SelectedStateFilter INSTANCE = new SelectedStateFilter<>();

    @Override
    public boolean test(Object obj) {
        kotlin.Pair pair = (kotlin.Pair) obj;
        // A null pair throws the Kotlin null-check exception instead of being filtered out.
        if (pair != null) {
            return (ContentPageChangeSource) pair.getSecond() != ContentPageChangeSource.NONE;
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
