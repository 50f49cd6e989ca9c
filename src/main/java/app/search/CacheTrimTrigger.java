/*
 * Runs as the map step after a save in SearchViewModel.saveCommunity. It starts watching the
 * stored communities so that CommunityCacheTrimmer can cap their number.
 */
package app.search;

import c.a.y.search.SearchCommunityDao;

public final class CacheTrimTrigger<T, R> implements io.reactivex.functions.Function {
    public final SearchViewModel viewModel;

    public CacheTrimTrigger(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        if (((kotlin.Unit) obj) != null) {
            SearchCommunityDao searchCommunityDao = this.viewModel.getRepository().searchDao;
            if (searchCommunityDao != null) {
                io.reactivex.Flowable observeCommunities = searchCommunityDao.observeCommunities();
                // The Disposable returned by subscribe becomes the map's result and is not added
                // to the view model's disposables.
                return observeCommunities.subscribe(new CommunityCacheTrimmer(this));
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchCommunityDao");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(obj, "it");
        throw null;
    }
}
