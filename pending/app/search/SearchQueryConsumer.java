package app.search;

import c.a.y.search.SearchCommunityApi;
import c.a.y.search.SearchCommunityMapper;
import io.venti.data.search.SearchCommunityReq;

/**
 * Runs one community search per emitted query and stores the result in the view model.
 */
public final class SearchQueryConsumer<T> implements c.b.x.f {
    public final SearchFragment fragment;

    public SearchQueryConsumer(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override // c.b.x.f
    public void f(Object obj) {
        String query = (String) obj;
        SearchViewModel searchViewModel = this.fragment.getSearchViewModel();
        d6.r.c.g.b(query, "it");
        c.b.v.b compositeDisposable = searchViewModel.disposables;
        SearchCommunityApi searchCommunityApi = searchViewModel.getRepository().searchApi;
        if (searchCommunityApi != null) {
            // Request uses offsets of 0; the response is mapped to its result before use.
            c.b.r single = searchCommunityApi.searchCommunities(new SearchCommunityReq(query, 0L, 0L, 6, null)).n(SearchCommunityMapper.INSTANCE);
            d6.r.c.g.b(single, "searchApi.searchCommunit\u2026       .map { it.result }");
            // Subscription joins the view model's disposables, so it is cancelled when the view
            // model is cleared.
            compositeDisposable.c(single.h(new ResultCallback(searchViewModel)).o());
        } else {
            d6.r.c.g.h("searchApi");
            throw null;
        }
    }
}
