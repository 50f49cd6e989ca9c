package app.presentation.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core.data.youtube.YoutubeApi;
import app.paging.TypedItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The YouTube tab's result list: pages from the YouTube stand-in go through the page consumers
 * into the view model, newest request first, older answers dropped, next pages appended.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorSearchViewModelTest {
    private final YoutubeApi api = new YoutubeApi();
    private final EditorSearchViewModel viewModel = new EditorSearchViewModel(RuntimeEnvironment.getApplication());

    private List<TypedItem<YoutubeListType>> results() {
        return viewModel.results.getValue();
    }

    @Test
    public void searchPageReplacesPopularAndStaleAnswersAreDropped() throws Exception {
        EditorSearchViewModel.PopularRequest popular = new EditorSearchViewModel.PopularRequest(null, false, 3);
        new PopularPageConsumer<>(viewModel, popular, 100L, false)
                .accept(api.fetchVideos("snippet,statistics,contentDetails", "key", "20", "", "KR", "mostPopular").blockingGet());
        assertEquals(3, results().size());
        assertTrue(results().get(0) instanceof PopularYoutubeItem);
        assertEquals(RequestKind.POPULAR, viewModel.requestType);

        EditorSearchViewModel.SearchRequest search = new EditorSearchViewModel.SearchRequest(null, false, "piano", 3);
        new SearchPageConsumer<>(viewModel, search, 200L, false)
                .accept(api.searchVideos("snippet", "piano", "key", "20", "", "KR", "video").blockingGet());
        assertEquals(2, results().size());
        assertTrue(results().get(0) instanceof YoutubeSearchItem);

        // the popular page asked for before the search answers late: it is not shown
        new PopularPageConsumer<>(viewModel, popular, 150L, false)
                .accept(api.fetchVideos("snippet,statistics,contentDetails", "key", "20", "", "KR", "mostPopular").blockingGet());
        assertEquals(2, results().size());
        assertEquals(RequestKind.SEARCH, viewModel.requestType);

        // a next page of the search is appended to what is shown
        new SearchPageConsumer<>(viewModel, search, 300L, true)
                .accept(api.searchVideos("snippet", "cat", "key", "20", "", "KR", "video").blockingGet());
        assertEquals(3, results().size());
    }

    @Test
    public void loadingIsShownOnlyForAFirstPage() throws Exception {
        final java.util.List<Boolean> loading = new java.util.ArrayList<>();
        viewModel.loadingSubject.subscribe(loading::add);
        EditorSearchViewModel.SearchRequest search = new EditorSearchViewModel.SearchRequest(null, false, "piano", 3);
        new LoadingStateConsumer<>(viewModel, false, search).accept(new Object());
        new SearchLoadCallback<>(viewModel, false, search).accept(null, null);
        new LoadingStateConsumer<>(viewModel, true, search).accept(new Object());
        new SearchLoadCallback<>(viewModel, true, search).accept(null, null);

        assertEquals(java.util.Arrays.asList(true, false), loading);
        assertTrue(search.finished);
    }
}
