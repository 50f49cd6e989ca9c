package c.a.y.search;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.AppDatabaseProvider;
import app.DatabaseModule;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.venti.data.AppDatabase;
import io.venti.data.search.SearchCommunityEntity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Recent community searches in the file-backed AppDatabase, reached through the app's providers.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryStoreTest {

    private static <T> T io(Callable<T> work) {
        return Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet();
    }

    private static SearchCommunityEntity entity(long id, String name, long insertedAt) {
        return new SearchCommunityEntity(id, name, null, null, null, 4, insertedAt);
    }

    @Test
    public void historyKeepsOneRowPerCommunityAndDeletesByIdOrAll() {
        final Context context = RuntimeEnvironment.getApplication();
        final AppDatabase db = (AppDatabase) new AppDatabaseProvider(new DatabaseModule(), () -> context).get();
        final SearchCommunityDao dao = (SearchCommunityDao) new SearchDaoFactory(new SearchModule(), () -> db).get();

        io(() -> dao.insertCommunity(entity(1, "one", 10)));
        io(() -> dao.insertCommunity(entity(2, "two", 20)));
        io(() -> dao.insertCommunity(entity(1, "one again", 30)));
        List<SearchCommunityEntity> rows = dao.observeCommunities().blockingFirst();
        assertEquals(2, rows.size());

        io(() -> { dao.deleteCommunities(Arrays.asList(1L)); return true; });
        rows = dao.observeCommunities().blockingFirst();
        assertEquals(1, rows.size());
        assertEquals(2L, rows.get(0).getCommunityId());

        io(() -> { dao.clear(); return true; });
        assertEquals(0, dao.observeCommunities().blockingFirst().size());
    }
}
