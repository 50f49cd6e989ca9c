/*
 * Pages in more results: once the list nears its end, it resends the request for whichever list
 * the view model's request kind points to. The request goes out as a new timestamped request on
 * the view model's request subject.
 */
package app.presentation.youtube;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final YoutubeSearchFragment fragment;

    public LoadMoreScrollListener(YoutubeSearchFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // This runs on every scroll event, so the finished checks below keep repeated events from
        // resending a request that is not finished.
        if (YoutubeSearchFragment.isNearBottom(this.fragment, recyclerView)) {
            EditorSearchViewModel viewModel = this.fragment.getYoutubeSearchViewModel();
            RequestKind requestKind = viewModel.requestType;
            // With no request kind set, scrolling sends nothing.
            if (requestKind != null) {
                // Request the next page of whichever list is currently shown.
                switch (requestKind.ordinal()) {
                    case 0:
                        EditorSearchViewModel.PopularRequest popularRequest = viewModel.emptyRequest;
                        if (popularRequest.finished) {
                            viewModel.requestSubject.onNext(new EditorSearchViewModel.TimedRequest(System.currentTimeMillis(), popularRequest));
                        }
                        break;
                    case 1:
                        EditorSearchViewModel.SearchRequest currentRequest = viewModel.currentRequest;
                        // The search request may not exist yet; without one, nothing is sent.
                        if (currentRequest != null && currentRequest.finished) {
                            viewModel.requestSubject.onNext(new EditorSearchViewModel.TimedRequest(System.currentTimeMillis(), currentRequest));
                        }
                        break;
                }
            }
        }
    }
}
