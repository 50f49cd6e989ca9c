/*
 * Predicate that passes a search request only when its query differs from the fragment's current
 * searchQuery, compared with null-aware equality. $id 0 and 1 run the same test, and any other $id
 * throws a NullPointerException.
 */
package unnamed;

import app.presentation.youtube.YoutubeSearchFragment;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class UserMismatchPredicate<T> implements Predicate {
    public final int $id;
    public final Object target;

    public UserMismatchPredicate(int i, Object obj) {
        this.$id = i;
        this.target = obj;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.$id;
        if (i == 0) {
            YoutubeSearchFragment.SearchRequest searchRequest = (YoutubeSearchFragment.SearchRequest) obj;
            // A null request throws through the parameter check instead of returning false.
            if (searchRequest != null) {
                // Two null queries count as equal, so such a request is filtered out; likewise, a
                // query equal to the current one returns false.
                if (!Intrinsics.areEqual(searchRequest.query, ((YoutubeSearchFragment) this.target).searchQuery)) {
                    return true;
                }
                return false;
            }
            Intrinsics.checkParameterIsNotNull(null, "it");
            throw null;
        } else if (i == 1) {
            YoutubeSearchFragment.SearchRequest searchRequest2 = (YoutubeSearchFragment.SearchRequest) obj;
            if (searchRequest2 != null) {
                if (!Intrinsics.areEqual(searchRequest2.query, ((YoutubeSearchFragment) this.target).searchQuery)) {
                    return true;
                }
                return false;
            }
            Intrinsics.checkParameterIsNotNull(null, "it");
            throw null;
        } else {
            throw null;
        }
    }
}
