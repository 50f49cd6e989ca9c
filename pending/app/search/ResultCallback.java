package app.search;

import io.venti.data.search.SearchCommunityResp;

/**
 * Publishes the community list from a search response.
 */
public final class ResultCallback<T> implements c.b.x.f {
    public final SearchViewModel viewModel;

    public ResultCallback(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override // c.b.x.f
    public void f(Object obj) {
        SearchCommunityResp searchCommunityResp = (SearchCommunityResp) obj;
        this.viewModel.communityMetas.dispatchValue(searchCommunityResp.getCommunityList());
    }
}
