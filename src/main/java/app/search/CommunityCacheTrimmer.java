/*
 * Receives each list emitted by searchDao.observeCommunities. Once a list holds more than 50
 * entities, it deletes every entity after the first 49 in SearchEntityComparator order, by
 * community id.
 */
package app.search;

import c.a.y.search.SearchCommunityDao;
import c.a.y.search.SearchDependencies;
import io.venti.data.search.SearchCommunityEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CommunityCacheTrimmer<T> implements io.reactivex.functions.Consumer {
    public final CacheTrimTrigger owner;

    public CommunityCacheTrimmer(CacheTrimTrigger cacheTrimTrigger) {
        this.owner = cacheTrimTrigger;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        List list = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(list, "list");
        // sortedWith returns a new list, so the emitted list is left untouched and has the same
        // size as sorted.
        List sorted = kotlin.collections.CollectionsKt.sortedWith(list, new SearchEntityComparator<>());
        // Keep only the most recent entries and delete the older ones
        if (list.size() > 50) {
            SearchDependencies repository = this.owner.viewModel.getRepository();
            // Example: 60 entities give subList(49, 60), which is eleven entities, leaving 49.
            // With exactly 50 nothing is deleted, because the check needs more than 50.
            List subList = sorted.subList(49, sorted.size());
            if (subList != null) {
                SearchCommunityDao searchCommunityDao = repository.searchDao;
                if (searchCommunityDao != null) {
                    // Only the community ids are passed on to deleteCommunities.
                    ArrayList<Long> ids = new ArrayList<>(k3.k.b.c.f.d.a.o(subList, 10));
                    Iterator it = subList.iterator();
                    while (it.hasNext()) {
                        ids.add(Long.valueOf(((SearchCommunityEntity) it.next()).getCommunityId()));
                    }
                    searchCommunityDao.deleteCommunities(ids);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchCommunityDao");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(subList, "entities");
            throw null;
        }
    }
}
