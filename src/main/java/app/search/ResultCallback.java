/*
 * Publishes the community list from a successful search response into the view model's
 * communityMetas, the source of current results. SearchQueryConsumer attaches it with doOnSuccess.
 */
package app.search;

import io.venti.data.search.SearchCommunityResp;

public final class ResultCallback<T> implements io.reactivex.functions.Consumer {
    public final SearchViewModel viewModel;

    public ResultCallback(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        SearchCommunityResp searchCommunityResp = (SearchCommunityResp) obj;
        this.viewModel.communityMetas.dispatchValue(searchCommunityResp.getCommunityList());
    }
}
