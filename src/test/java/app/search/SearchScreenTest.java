/*
 * Drives the search screen under Robolectric against a local ApiServer. A signed-in leader first
 * creates three communities. The test then reaches SearchActivity through the home tab's search
 * button, types a query, checks the result rows and taps one to check the CommunityActivity
 * intent. Clearing the box turns the same RecyclerView into the history list, where row 0 is the
 * header and row 1 the remembered community; tapping the header empties it again. The server is
 * started before each test and stopped after it, once the opened activities are closed.
 */
package app.search;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.createCommunity;
import static app.ServerTestSupport.layout;
import static app.ServerTestSupport.login;
import static app.ServerTestSupport.open;
import static app.ServerTestSupport.startToMainTabs;
import static app.ServerTestSupport.token;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;

import io.venti.VentiApp;
import io.venti.presentation.community.CommunityActivity;
import io.venti.presentation.main.MainActivity;
import io.venti.presentation.search.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * Search as the program opens it: the search button on the home page starts SearchActivity; typed text is sent
 * to POST api/v1/community/search on the stand-in server, a picked community opens and goes into the recent
 * searches (Room), which an empty box lists under one header row whose tap removes them all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class SearchScreenTest {
    @Before
    public void startServer() throws Exception {
        ApiServer.start();
    }

    @After
    public void stopServer() {
        // Opened activities are closed before the server stops, so nothing still running talks to
        // a server that is gone.
        closeOpened();
        ApiServer.stop();
        // ForegroundTracker.instance is a static field, so it is cleared to keep one test's
        // tracker out of the next test's application.
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void aSearchedCommunityOpensAndStaysInTheRecentSearchesUntilRemoved() throws Exception {
        // The leader's bearer token is used only to create the communities below, straight on the
        // server.
        String token = token(login("leader@venti.test"));
        // Only the id of Cats is kept, because that is the community the test taps and expects in
        // the started intent.
        long cats = createCommunity(token, "Cats");
        createCommunity(token, "Catfish");
        // Cats and Catfish both contain "cat" and Dogs does not, so the query below must give
        // exactly two rows.
        createCommunity(token, "Dogs");
        SearchActivity search = openSearchFromHome();
        View root = search.findViewById(android.R.id.content);
        RecyclerView list = root.findViewById(ResourceIds.fr_search_community_rv);
        TextView empty = root.findViewById(ResourceIds.fr_search_empty_msg);
        // No search has been picked yet, so the empty box shows the no-history message rather than
        // a list.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(search.getString(io.venti.R.string.msg_search_no_history), empty.getText().toString());

        ((EditText) root.findViewById(ResourceIds.fr_search_editor)).setText("cat");
        // Results arrive through the server call, so the count is polled until it reaches two.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(SearchItemType.SEARCH.ordinal(), list.getAdapter().getItemViewType(0));

        // The row is found by its title rather than by position, because the order of the two
        // results is not asserted.
        View catsRow = row(list, "Cats");
        catsRow.performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(CommunityActivity.class.getName(), opened.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the comparison instead of throwing.
        assertEquals(cats, opened.getLongExtra("key_community_id", 0L));

        ((EditText) root.findViewById(ResourceIds.fr_search_editor)).setText("");
        // The count alone was already two from the search results, so the wait also needs row 0 to
        // have become the header type.
        waitFor(() -> list.getAdapter().getItemCount() == 2
                && list.getAdapter().getItemViewType(0) == SearchItemType.RECENT_SEARCH.ordinal());
        assertEquals(SearchItemType.RECENT_SEARCH.ordinal(), list.getAdapter().getItemViewType(0));
        assertEquals(SearchItemType.SEARCH.ordinal(), list.getAdapter().getItemViewType(1));
        // Lays the list out so that child 0 exists as a view before it is clicked.
        layout(list);
        list.getChildAt(0).performClick();
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(search.getString(io.venti.R.string.msg_search_no_history), empty.getText().toString());
    }

    /** The start up to the main tabs, then the home page's search button. */
    private SearchActivity openSearchFromHome() throws Exception {
        ActivityController<MainActivity> home = startToMainTabs();
        MainActivity main = home.get();
        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag("mainFragment");
        tabs.requireView().findViewById(io.venti.R.id.fr_home_header_search).performClick();
        // Runs the work the click posted, so the started intent is queued before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        // Home is paused and stopped so that SearchActivity becomes the only resumed activity, as
        // it would on a device.
        home.pause().stop();
        SearchActivity search = open(SearchActivity.class, intent).get();
        shadowOf(Looper.getMainLooper()).idle();
        return search;
    }

    /**
     * Lays the list out, then scans only the attached children for a title equal to the given
     * text, so a row scrolled off screen is not found; with no match it fails with an
     * AssertionError that names the title.
     */
    private static View row(RecyclerView list, String title) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(ResourceIds.vh_community_title);
            if (name != null && title.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }
}
