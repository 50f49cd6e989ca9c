/*
 * Starts a community search for each query string it receives. ResultCallback routes the response
 * into the view model's communityMetas.
 */
package app.search;

import c.a.y.search.SearchCommunityApi;
import c.a.y.search.SearchCommunityMapper;
import io.venti.data.search.SearchCommunityReq;

public final class SearchQueryConsumer<T> implements io.reactivex.functions.Consumer {
    public final SearchFragment fragment;

    public SearchQueryConsumer(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        String query = (String) obj;
        SearchViewModel searchViewModel = this.fragment.getSearchViewModel();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(query, "it");
        io.reactivex.disposables.CompositeDisposable compositeDisposable = searchViewModel.disposables;
        SearchCommunityApi searchCommunityApi = searchViewModel.getRepository().searchApi;
        if (searchCommunityApi != null) {
            // The request carries the query along with 0L and 30L. SearchCommunityMapper.INSTANCE
            // maps the response before doOnSuccess sees it.
            io.reactivex.Single single = searchCommunityApi.searchCommunities(new SearchCommunityReq(query, 0L, 30L)).map(SearchCommunityMapper.INSTANCE);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(single, "searchApi.searchCommunit\u2026       .map { it.result }");
            // The subscription joins the view model's disposables, so it ends in onCleared. Each
            // new query adds another subscription without disposing earlier ones.
            compositeDisposable.add(single.doOnSuccess(new ResultCallback(searchViewModel)).subscribe());
        } else {
            // An unset searchApi throws UninitializedPropertyAccessException before any request is
            // made.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchApi");
            throw null;
        }
    }
}
