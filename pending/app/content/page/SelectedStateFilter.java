package app.content.page;

import app.community.contentbook.ContentPageChangeSource;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps pairs whose g_3, read as a ContentPageChangeSource, is not NONE. A null pair throws
 * instead of being filtered out.
 */
public final class SelectedStateFilter<T> implements Predicate {
    public static final SelectedStateFilter INSTANCE = new SelectedStateFilter<>();

    @Override
    public boolean test(Object obj) {
        d6.f pair = (d6.f) obj;
        if (pair != null) {
            return (ContentPageChangeSource) pair.g_3 != ContentPageChangeSource.NONE;
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
