/*
 * Saves communities through the SearchViewModel the app's component builds, and reads the history
 * straight from its DAO. It saves 51 communities one at a time, waiting for each row before the
 * next, then checks that the history was trimmed: the first save is gone and the newest is kept.
 * It then saves an existing community again to show that its row is replaced. rowsOnce polls the
 * DAO until a condition holds, because the saves land asynchronously.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import c.a.y.search.SearchCommunityDao;
import io.venti.VentiApp;
import io.venti.data.search.SearchCommunityEntity;

import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * Recent searches (the search screen's SearchViewModel, from the app's component): each opened result is saved
 * with its time, one row per community, and the history is then trimmed to the newest fifty. Opening a result and
 * clearing the history from the screen is SearchScreenTest's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class SearchHistoryTrimTest {
    /**
     * The same DAO the view model's repository writes to, so reads see its saves.
     */
    private SearchCommunityDao dao;

    @Before
    public void startServer() throws Exception {
        // before the app's API client is first built, which reads the hosts once
        ApiServer.start();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    /** The history once it matches (at most 3 s). */
    private List<SearchCommunityEntity> rowsOnce(Predicate<List<SearchCommunityEntity>> done) throws InterruptedException {
        // Takes the first emission of observeCommunities, up to 300 times with 10 ms between; on
        // timeout it returns the last rows unchecked.
        List<SearchCommunityEntity> rows = dao.observeCommunities().blockingFirst();
        for (int i = 0; i < 300 && !done.test(rows); i++) {
            Thread.sleep(10);
            rows = dao.observeCommunities().blockingFirst();
        }
        return rows;
    }

    @Test
    public void savingPastFiftyDeletesTheOldestAndASavedCommunityKeepsOneRow() throws InterruptedException {
        SearchViewModel viewModel = (SearchViewModel) ((VentiApp) RuntimeEnvironment.getApplication()).component
                .viewModels.get(SearchViewModel.class).get();
        // The DAO is set here, so rowsOnce can be used only after this line.
        dao = viewModel.getRepository().searchDao;

        // what the search screen does when a result is opened; one save at a time, so each later save carries a later time
        for (long id = 1; id <= 51; id++) {
            final long saved = id;
            // After each save the test waits for its row and sleeps 2 ms, so no two saves share a
            // time and the oldest is well defined.
            viewModel.saveCommunity(new SearchCommunityEntity(id, "c" + id, null, null, null, 0, 0L));
            rowsOnce(rows -> rows.stream().anyMatch(e -> e.getCommunityId() == saved));
            Thread.sleep(2);
        }
        // After 51 saves the history holds at most 50 rows, with community 51 kept and community
        // 1, the oldest, removed.
        List<SearchCommunityEntity> rows = rowsOnce(list -> list.size() <= 50 && list.stream().anyMatch(e -> e.getCommunityId() == 51));
        assertTrue(rows.size() <= 50);
        assertTrue(rows.stream().anyMatch(e -> e.getCommunityId() == 51));
        assertTrue(String.valueOf(rows), rows.stream().noneMatch(e -> e.getCommunityId() == 1));

        // opened again: its row is replaced, not added
        int before = rows.size();
        // Community 30 is saved again under a new name; the row count stays the same and only one
        // row has id 30.
        viewModel.saveCommunity(new SearchCommunityEntity(30L, "c30 again", null, null, null, 0, 0L));
        rows = rowsOnce(list -> list.stream().anyMatch(e -> "c30 again".equals(e.getCommunityName())));
        assertEquals(before, rows.size());
        assertEquals(1, rows.stream().filter(e -> e.getCommunityId() == 30).count());
        assertTrue(rows.stream().anyMatch(e -> "c30 again".equals(e.getCommunityName())));
    }
}
