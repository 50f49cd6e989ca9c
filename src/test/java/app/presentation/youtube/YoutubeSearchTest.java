/*
 * Drives the new post editor's YouTube search page against a local API server. The test opens the
 * editor, switches to the YouTube source, and finds the search fragment among the source book's
 * children. It waits for the popular list, types a query and waits for the view model to switch to
 * a search with its matches. It then feeds a popular page stamped just before that search into the
 * view model's consumer by hand. The list and request kind must stay as the search left them.
 * Permissions are granted up front, and teardown clears the process-wide foreground tracker.
 */
package app.presentation.youtube;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.openNewPostEditor;
import static app.ServerTestSupport.sourceBook;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.core.data.youtube.YoutubeApi;
import app.core.data.youtube.YoutubeRepository;
import io.venti.VentiApp;
import io.venti.presentation.editor.ContentEditorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * Searching YouTube from a new post's editor (the source book's YouTube tab, as the write button opens it): the
 * popular list gives way to the videos whose titles match the typed text (the YouTube stand-in), and a popular page
 * asked for before the search that answers late is not shown over it. Picking a video is YoutubeImportTest's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class YoutubeSearchTest {
    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        // Grants camera, microphone and storage up front, so any permission check the editor makes
        // passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void typedTextReplacesThePopularListAndALatePopularPageIsDropped() throws Exception {
        ContentEditorActivity activity = openNewPostEditor();
        activity.findViewById(ResourceIds.fr_media_source_youtube).performClick();
        // Runs the tab switch on the main looper so the YouTube page is attached before the child
        // fragments are read.
        shadowOf(Looper.getMainLooper()).idle();
        YoutubeSearchFragment search = null;
        // Keeps the last YoutubeSearchFragment among the children; if there is none, `search`
        // stays null and the next line throws.
        for (Fragment page : sourceBook(activity).getChildFragmentManager().getFragments()) {
            search = page instanceof YoutubeSearchFragment ? (YoutubeSearchFragment) page : search;
        }
        RecyclerView list = search.requireView().findViewById(ResourceIds.fr_youtube_search_rv);
        // The popular list arrives asynchronously; three items is what the server answers for the
        // popular page.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());

        ((EditText) search.requireView().findViewById(ResourceIds.fr_youtube_search_text)).setText("piano");
        EditorSearchViewModel viewModel = search.getYoutubeSearchViewModel();
        // Both conditions are needed: the request kind flips to SEARCH before or after the adapter
        // changes, and only two of the videos match "piano".
        waitFor(() -> viewModel.requestType == RequestKind.SEARCH && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(viewModel.results.getValue().get(0) instanceof YoutubeSearchItem);

        // the popular page stamped before the search answers now
        YoutubeApi api = ((YoutubeRepository) ((VentiApp) RuntimeEnvironment.getApplication()).component
                .bindings.get(YoutubeRepository.class.getName()).get()).getApi();
        // The stamp is one below the view model's last request time. For example, with a last
        // request at 1000 the page carries 999, so it counts as older than the search and must not
        // replace the two results.
        new PopularPageConsumer<>(viewModel, viewModel.emptyRequest, viewModel.lastRequestTime - 1, false)
                .accept(api.fetchVideos("snippet,statistics,contentDetails", "key", "20", "", "KR", "mostPopular").blockingGet());
        // Lets anything the consumer posted to the main looper run before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(RequestKind.SEARCH, viewModel.requestType);
    }
}
