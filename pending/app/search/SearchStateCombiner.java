/*
 * Packs the history entities, the current CommunityMeta results and the query text into one
 * SearchCommunityViewSet, which is the value SearchResultsObserver reads.
 */
package app.search;

import io.venti.data.community.CommunityMeta;
import io.venti.data.search.SearchCommunityEntity;

import java.util.List;

public final class SearchStateCombiner<T1, T2, T3, R> implements c.b.x.g {
    public static final SearchStateCombiner INSTANCE = new SearchStateCombiner();

    @Override // c.b.x.g
    public Object a(Object obj, Object obj2, Object obj3) {
        List<SearchCommunityEntity> list = (List) obj;
        List<CommunityMeta> list2 = (List) obj2;
        String str = (String) obj3;
        // Each null argument ends in an exception: g gets that argument's label, and if g returns,
        // throw null raises a NullPointerException.
        if (list == null) {
            d6.r.c.g.g("a");
            throw null;
        } else if (list2 == null) {
            d6.r.c.g.g("b");
            throw null;
        } else if (str != null) {
            return new SearchFragment.SearchCommunityViewSet(list, list2, str);
        } else {
            d6.r.c.g.g("c");
            throw null;
        }
    }
}
