package app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.InMemoryDatabaseProvider;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.venti.data.InMemoryDatabase;
import io.venti.data.community.CommunityInfo;
import io.venti.data.community.CommunityMeta;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The community tables of the in-memory Room database, reached through the app's providers.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityStoreTest {
    private CommunityRepository metaDao;
    private CommunityInfoDao infoDao;

    // Room refuses writes on the main thread (the test thread under Robolectric), as the app runs them on io.
    private static <T> T io(Callable<T> work) {
        return Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet();
    }

    private static CommunityMeta meta(long id, String name) {
        return new CommunityMeta(id, name, 0, 0, null, null, false, null, null, null, 3, 0, false, "", 0, false, 0, 0);
    }

    @Before
    public void setUp() {
        final Context context = RuntimeEnvironment.getApplication();
        DatabaseModule module = new DatabaseModule();
        final InMemoryDatabase db = (InMemoryDatabase) new InMemoryDatabaseProvider(new app.DatabaseModule(), () -> context).get();
        metaDao = new CommunityMetaDaoProvider(module, () -> db).get();
        infoDao = new CommunityInfoDaoProvider(module, () -> db).get();
    }

    @Test
    public void joinedListFollowsOrderAtAndDropsRemovedJoins() {
        io(() -> metaDao.toIds(Arrays.asList(meta(1, "one"), meta(2, "two"), meta(3, "three"))));
        // a join stores the negated time, so the newest join sorts first
        io(() -> infoDao.insertAll(Arrays.asList(
                new CommunityInfo(1, "7_1", JoinStatus.JOINED.key, -100L),
                new CommunityInfo(2, "7_1", JoinStatus.JOINED.key, -300L),
                new CommunityInfo(3, "7_1", JoinStatus.BROWSE.key, -200L),
                new CommunityInfo(3, "8_1", JoinStatus.JOINED.key, -900L))));

        List<CommunityMeta> joined = infoDao.observeJoinedCommunities("7_1", JoinStatus.JOINED.key).blockingFirst();
        assertEquals(Arrays.asList(2L, 1L), Arrays.asList(joined.get(0).getCommunityId(), joined.get(1).getCommunityId()));
        assertEquals(2, joined.size());

        io(() -> { infoDao.deleteJoinInfo("7_1", 2L, JoinStatus.JOINED.key); return true; });
        joined = infoDao.observeJoinedCommunities("7_1", JoinStatus.JOINED.key).blockingFirst();
        assertEquals(1, joined.size());
        assertEquals("one", joined.get(0).getCommunityName());
    }

    @Test
    public void metaUpsertReplacesTheRowAndAJoinIsNotReordered() {
        io(() -> metaDao.getCommunityId(meta(5, "old")));
        io(() -> metaDao.getCommunityId(meta(5, "new")));
        assertEquals("new", metaDao.observeCommunity(5).blockingFirst().getCommunityName());

        // INSERT OR IGNORE: a second join row with the same keys keeps the first orderAt (insert gives -1)
        assertTrue(io(() -> infoDao.insert(new CommunityInfo(5, "7_1", JoinStatus.JOINED.key, -10L))) > 0);
        assertEquals(-1L, (long) io(() -> infoDao.insert(new CommunityInfo(5, "7_1", JoinStatus.JOINED.key, -20L))));
    }
}
