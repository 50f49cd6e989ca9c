/*
 * Two stateless instances built once in the static block are shared by every caller: DRAFT_FILTER
 * runs kind 0 and UNHIDDEN_FILTER runs kind 1, each testing the enter flag and query of a search
 * request.
 */
package unnamed;

import app.presentation.youtube.YoutubeSearchFragment.SearchRequest;

// Filters search requests; kind 0 passes entered non-empty queries, kind 1 passes not-entered ones.
public final class NonEmptyFilter<T> implements io.reactivex.functions.Predicate {
    public static final NonEmptyFilter DRAFT_FILTER;
    public static final NonEmptyFilter UNHIDDEN_FILTER;
    public final int kind;

    static {
        NonEmptyFilter nonEmptyFilter = new NonEmptyFilter(0);
        DRAFT_FILTER = nonEmptyFilter;
        NonEmptyFilter nonEmptyFilter2 = new NonEmptyFilter(1);
        UNHIDDEN_FILTER = nonEmptyFilter2;
    }

    public NonEmptyFilter(int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object t) {
        boolean z;
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                SearchRequest searchRequest = (SearchRequest) t;
                if (searchRequest != null) {
                    // The query is not read here, so a request with enter false passes whatever
                    // its query holds.
                    return !searchRequest.enter;
                }
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
                throw null;
            }
            throw null;
        } else if (t != null) {
            SearchRequest searchRequest2 = (SearchRequest) t;
            if (searchRequest2.enter) {
                // Example: enter true with query "cat" has length 3 and passes; a request with
                // enter false fails before its query is read.
                if (searchRequest2.query.length() > 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    return true;
                }
            }
            return false;
        } else {
            // A null request throws through the parameter check rather than being filtered out.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
            throw null;
        }
    }
}
