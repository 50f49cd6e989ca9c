/*
 * Calls clear on the repository's searchDao; SearchViewModel.removeRecentCommunities runs it on
 * the io scheduler. It returns Unit so it fits Single.fromCallable. An unset searchDao throws
 * UninitializedPropertyAccessException instead.
 */
package app.search;

import c.a.y.search.SearchCommunityDao;

import java.util.concurrent.Callable;

public final class ClearCommunityCacheTask<V> implements Callable<kotlin.Unit> {
    public final SearchViewModel viewModel;

    public ClearCommunityCacheTask(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override // java.util.concurrent.Callable
    public kotlin.Unit call() {
        SearchCommunityDao searchCommunityDao = this.viewModel.getRepository().searchDao;
        if (searchCommunityDao != null) {
            searchCommunityDao.clear();
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchCommunityDao");
        throw null;
    }
}
