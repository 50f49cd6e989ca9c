package app.search;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.AppDatabaseProvider;
import app.DatabaseModule;
import c.a.y.search.SearchCommunityDao;
import c.a.y.search.SearchDaoFactory;
import c.a.y.search.SearchDependencies;
import c.a.y.search.SearchDependenciesFactory;
import c.a.y.search.SearchModule;
import io.venti.data.AppDatabase;
import io.venti.data.search.SearchCommunityEntity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Recent searches: each opened result is saved with its time and the history is then trimmed.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTrimTest {

    @Test
    public void savingPastFiftyDeletesTheOldestAndKeepsTheNewest() throws InterruptedException {
        final Application app = RuntimeEnvironment.getApplication();
        final AppDatabase db = (AppDatabase) new AppDatabaseProvider(new DatabaseModule(), () -> app).get();
        final SearchCommunityDao dao = (SearchCommunityDao) new SearchDaoFactory(new SearchModule(), () -> db).get();
        final SearchDependencies deps = (SearchDependencies) new SearchDependenciesFactory(() -> null, () -> dao).get();
        final SearchViewModel viewModel = (SearchViewModel) new SearchViewModelFactory(() -> app, () -> deps).get();

        // what the search screen does when a result is opened
        for (long id = 1; id <= 51; id++) {
            viewModel.saveCommunity(new SearchCommunityEntity(id, "c" + id, null, null, null, 0, 0L));
            // one save at a time, so each later save carries a later time
            final long saved = id;
            for (int i = 0; i < 300 && dao.observeCommunities().blockingFirst().stream().noneMatch(e -> e.getCommunityId() == saved); i++) {
                Thread.sleep(5);
            }
            Thread.sleep(2);
        }
        List<SearchCommunityEntity> rows = dao.observeCommunities().blockingFirst();
        for (int i = 0; i < 300 && (rows.size() > 50 || rows.stream().noneMatch(e -> e.getCommunityId() == 51)); i++) {
            Thread.sleep(10);
            rows = dao.observeCommunities().blockingFirst();
        }
        assertTrue(rows.size() <= 50);
        assertTrue(rows.stream().anyMatch(e -> e.getCommunityId() == 51));
        assertTrue(String.valueOf(rows), rows.stream().noneMatch(e -> e.getCommunityId() == 1));

        // the recent-searches header's delete clears the whole history
        viewModel.removeRecentCommunities();
        for (int i = 0; i < 300 && !rows.isEmpty(); i++) {
            Thread.sleep(10);
            rows = dao.observeCommunities().blockingFirst();
        }
        assertTrue(rows.isEmpty());
        viewModel.onCleared();
    }
}
