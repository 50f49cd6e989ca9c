/*
 * Handles one page of popular videos. It advances the shared PopularRequest's page token, turns
 * each PopularYoutube into a YoutubeItem, and hands the list to
 * EditorSearchViewModel.updateResults together with the request id and refresh flag. The view
 * model's requestType becomes POPULAR only when updateResults returns true.
 */
package app.presentation.youtube;

import kotlin.jvm.internal.Intrinsics;
import io.venti.data.youtube.PopularYoutube;
import io.venti.data.youtube.PopularYoutubeResp;

import java.util.ArrayList;

public final class PopularPageConsumer<T> implements io.reactivex.functions.Consumer {
    public final EditorSearchViewModel viewModel;
    public final EditorSearchViewModel.PopularRequest pageState;
    public final long requestId;
    public final boolean isRefresh;

    @Override
    public void accept(Object obj) {
        PopularYoutubeResp popularYoutubeResp = (PopularYoutubeResp) obj;
        RequestKind requestKind = RequestKind.POPULAR;
        EditorSearchViewModel.PopularRequest popularRequest = this.pageState;
        String nextPageToken = popularYoutubeResp.getNextPageToken();
        // A response with no next-page token, the last page's, keeps the current
        // token.
        if (nextPageToken == null) {
            // The request stays unfinished, so no further page is asked for.
            popularRequest.finished = false;
            nextPageToken = popularRequest.pageToken;
        }
        // When neither the response nor the request has a token, the Kotlin setter check throws,
        // so pageToken is never set to null.
        if (nextPageToken == null) {
            Intrinsics.checkParameterIsNotNull(null, "<set-?>");
            throw null;
        }
        popularRequest.pageToken = nextPageToken;
        Iterable<PopularYoutube> items = popularYoutubeResp.getItems();
        ArrayList<YoutubeItem> arrayList = new ArrayList<>(k3.k.b.c.f.d.a.o(items, 10));
        for (PopularYoutube popularYoutube : items) {
            // The video id is passed separately from the model; fromYoutube starts the video size
            // at 0 by 0.
            arrayList.add(YoutubeItem.fromYoutube(popularYoutube.getVideoId(), popularYoutube));
        }
        // The page's items reach the view model only through updateResults; on false, requestType
        // keeps its earlier kind.
        if (EditorSearchViewModel.updateResults(this.viewModel, this.requestId, arrayList, this.isRefresh, requestKind)) {
            this.viewModel.requestType = requestKind;
        }
    }

    public PopularPageConsumer(EditorSearchViewModel editorSearchViewModel, EditorSearchViewModel.PopularRequest popularRequest, long requestId, boolean isRefresh) {
        this.viewModel = editorSearchViewModel;
        this.pageState = popularRequest;
        this.requestId = requestId;
        this.isRefresh = isRefresh;
    }
}
