/*
 * Handles one page of search results. It updates the shared SearchRequest's page token, converts
 * each SearchYoutube into a YoutubeItem, and passes the list with the request id and refresh flag
 * to EditorSearchViewModel.updateResults. The view model's requestType switches to SEARCH only
 * when that call returns true.
 */
package app.presentation.youtube;

import kotlin.jvm.internal.Intrinsics;
import io.venti.data.youtube.SearchYoutube;
import io.venti.data.youtube.SearchYoutubeResp;

import java.util.ArrayList;

public final class SearchPageConsumer<T> implements io.reactivex.functions.Consumer {
    public final EditorSearchViewModel viewModel;
    public final EditorSearchViewModel.SearchRequest pageState;
    public final long requestId;
    public final boolean isRefresh;

    @Override
    public void accept(Object obj) {
        SearchYoutubeResp searchYoutubeResp = (SearchYoutubeResp) obj;
        RequestKind requestKind = RequestKind.SEARCH;
        EditorSearchViewModel.SearchRequest searchRequest = this.pageState;
        String nextPageToken = searchYoutubeResp.getNextPageToken();
        // A null next-page token, the last page's, keeps the current token.
        if (nextPageToken == null) {
            // The request stays unfinished, so no further page is asked for.
            searchRequest.finished = false;
            nextPageToken = searchRequest.pageToken;
        }
        // Without a token from either the response or the request, the Kotlin setter check throws
        // instead of storing null.
        if (nextPageToken == null) {
            Intrinsics.checkParameterIsNotNull(null, "<set-?>");
            throw null;
        }
        searchRequest.pageToken = nextPageToken;
        Iterable<SearchYoutube> items = searchYoutubeResp.getItems();
        ArrayList<YoutubeItem> arrayList = new ArrayList<>(k3.k.b.c.f.d.a.o(items, 10));
        for (SearchYoutube searchYoutube : items) {
            // Each entry's own video id is used; width and height start at 0 until set later.
            arrayList.add(YoutubeItem.fromYoutube(searchYoutube.getVideoId(), searchYoutube));
        }
        // When updateResults returns false, requestType stays as it was and the items are not
        // recorded here.
        if (EditorSearchViewModel.updateResults(this.viewModel, this.requestId, arrayList, this.isRefresh, requestKind)) {
            this.viewModel.requestType = requestKind;
        }
    }

    public SearchPageConsumer(EditorSearchViewModel editorSearchViewModel, EditorSearchViewModel.SearchRequest searchRequest, long requestId, boolean isRefresh) {
        this.viewModel = editorSearchViewModel;
        this.pageState = searchRequest;
        this.requestId = requestId;
        this.isRefresh = isRefresh;
    }
}
