/*
 * Stores one community in the search history; SearchViewModel.saveCommunity runs it on the io
 * scheduler before CacheTrimTrigger.
 */
package app.search;

import c.a.y.search.SearchCommunityDao;
import c.a.y.search.SearchDependencies;
import io.venti.data.search.SearchCommunityEntity;

import java.util.concurrent.Callable;

public final class SaveCommunityTask<V> implements Callable<kotlin.Unit> {
    public final SearchCommunityEntity entity;
    public final SearchViewModel viewModel;

    public SaveCommunityTask(SearchViewModel searchViewModel, SearchCommunityEntity searchCommunityEntity) {
        this.viewModel = searchViewModel;
        this.entity = searchCommunityEntity;
    }

    @Override // java.util.concurrent.Callable
    public kotlin.Unit call() {
        SearchDependencies repository = this.viewModel.getRepository();
        SearchCommunityEntity searchCommunityEntity = this.entity;
        // A missing repository or entity ends in an exception; getRepository already throws when
        // the repository is unset.
        if (repository == null) {
            throw null;
        } else if (searchCommunityEntity != null) {
            // insertedAt is overwritten on the passed entity itself, so saving the same community
            // again moves it to the current time. Both comparators read this field.
            searchCommunityEntity.setInsertedAt(System.currentTimeMillis());
            SearchCommunityDao searchCommunityDao = repository.searchDao;
            if (searchCommunityDao != null) {
                searchCommunityDao.insertCommunity(searchCommunityEntity);
                // Returns Unit so the following map step, CacheTrimTrigger, receives a non-null
                // value.
                return kotlin.Unit.INSTANCE;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchCommunityDao");
            throw null;
        } else {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(searchCommunityEntity, "entity");
            throw null;
        }
    }
}
