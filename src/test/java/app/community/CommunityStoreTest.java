/*
 * Exercises the joined-communities store through the repository and its two DAOs from the app's
 * component. Rows are written straight into the DAOs on an io thread, then read back through the
 * observing queries, which fixes the order, the filtering and the insert rules. The last test
 * drives the repository against the local API server: a join, a ban made by the owner through the
 * server, and a refused second join. It checks that the stored join row is gone afterwards.
 */
package app.community;

import static app.ServerTestSupport.createCommunity;
import static app.ServerTestSupport.login;
import static app.ServerTestSupport.post;
import static app.ServerTestSupport.signInApp;
import static app.ServerTestSupport.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ApiException;
import com.google.gson.JsonObject;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.venti.VentiApp;
import io.venti.data.community.CommunityInfo;
import io.venti.data.community.CommunityMeta;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * The communities a user has joined as the app keeps them (its CommunityRepository2 and the in-memory Room tables
 * behind it, from the app's component): the newest join first, a second join row not reordering the first, and a
 * join the server refuses with 647 (banned) dropping the stored join. Joining from the screens is
 * CommunityJoinTest's, ContentPageFragmentTest's and ContentEditorChooserTest's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class CommunityStoreTest {
    private CommunityRepository2 repository;
    private CommunityRepository metaDao;
    private CommunityInfoDao infoDao;

    // Room refuses writes on the main thread (the test thread under Robolectric), as the app runs them on io.
    private static <T> T io(Callable<T> work) {
        // blockingGet parks the test thread until the io worker returns, so each write is finished
        // before the next line reads. An exception thrown by the work surfaces here.
        return Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet();
    }

    private static CommunityMeta meta(long id, String name) {
        // Only the id and the name vary; every other field is fixed, so rows built here differ
        // only in those two.
        return new CommunityMeta(id, name, 0, 0, null, null, false, null, null, null, 3, 0, false, "", 0, false, 0, 0);
    }

    @Before
    public void setUp() throws Exception {
        // before the app's API client is first built, which reads the hosts once
        ApiServer.start();
        // The repository and both DAOs come from the app's component, so they share the database
        // the app's own screens would read.
        repository = ((VentiApp) RuntimeEnvironment.getApplication()).component.communityRepositoryProvider.get();
        metaDao = repository.getCommunityDao();
        infoDao = repository.getCommunityInfoDao();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
        // Clears the static foreground tracker, so the next test's app starts without one left
        // over.
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void joinedListFollowsOrderAtAndDropsRemovedJoins() {
        // The community rows go in first, so the join rows below have communities to resolve to
        // when the joined list is read.
        io(() -> metaDao.toIds(Arrays.asList(meta(1, "one"), meta(2, "two"), meta(3, "three"))));
        // a join stores the negated time, so the newest join sorts first
        io(() -> infoDao.insertAll(Arrays.asList(
                new CommunityInfo(1, "7_1", JoinStatus.JOINED.key, -100L),
                new CommunityInfo(2, "7_1", JoinStatus.JOINED.key, -300L),
                new CommunityInfo(3, "7_1", JoinStatus.BROWSE.key, -200L),
                new CommunityInfo(3, "8_1", JoinStatus.JOINED.key, -900L))));

        // Only JOINED rows under "7_1" match, so community 3's BROWSE row and its row under "8_1"
        // are left out. Rows sort by orderAt ascending: -300 (community 2) comes before -100
        // (community 1), giving [2, 1].
        List<CommunityMeta> joined = infoDao.observeJoinedCommunities("7_1", JoinStatus.JOINED.key).blockingFirst();
        assertEquals(Arrays.asList(2L, 1L), Arrays.asList(joined.get(0).getCommunityId(), joined.get(1).getCommunityId()));
        assertEquals(2, joined.size());

        // Deletes only community 2's JOINED row under "7_1", which leaves community 1 as the
        // single joined community.
        io(() -> { infoDao.deleteJoinInfo("7_1", 2L, JoinStatus.JOINED.key); return true; });
        joined = infoDao.observeJoinedCommunities("7_1", JoinStatus.JOINED.key).blockingFirst();
        assertEquals(1, joined.size());
        assertEquals("one", joined.get(0).getCommunityName());
    }

    @Test
    public void metaUpsertReplacesTheRowAndAJoinIsNotReordered() {
        io(() -> metaDao.getCommunityId(meta(5, "old")));
        // A second write with the same id; reading back "new" shows the row was replaced, not kept
        // or doubled.
        io(() -> metaDao.getCommunityId(meta(5, "new")));
        assertEquals("new", metaDao.observeCommunity(5).blockingFirst().getCommunityName());

        // INSERT OR IGNORE: a second join row with the same keys keeps the first orderAt (insert gives -1)
        assertTrue(io(() -> infoDao.insert(new CommunityInfo(5, "7_1", JoinStatus.JOINED.key, -10L))) > 0);
        // The boxed result is cast to long so assertEquals compares two numbers rather than a Long
        // against a long.
        assertEquals(-1L, (long) io(() -> infoDao.insert(new CommunityInfo(5, "7_1", JoinStatus.JOINED.key, -20L))));
    }

    @Test
    public void aBannedMemberIsRefused647AndItsJoinRowIsDropped() throws Exception {
        String owner = token(login("owner@venti.test"));
        long dogs = createCommunity(owner, "Dogs");
        JsonObject member = login("barked@venti.test");
        signInApp(member, false);
        // The first join succeeds and is stored, so the refused join later has a real row to
        // remove.
        repository.joinCommunity(dogs).blockingGet();
        assertEquals(1, repository.selectCommunities(JoinStatus.JOINED).blockingFirst().size());
        // The ban goes to the server directly under the owner's token; the member's app learns of
        // it only when it tries to join again.
        post(owner, "api/v1/community/user/ban", "{\"userId\":" + member.get("userId").getAsLong() + ",\"communityId\":" + dogs + "}");

        try {
            repository.joinCommunity(dogs).blockingGet();
            // AssertionError is an Error, not a RuntimeException, so the catch below lets it
            // through and the test fails.
            throw new AssertionError("a banned member joined");
        } catch (RuntimeException e) {
            // blockingGet wraps a checked exception in a RuntimeException, so the cause is
            // unwrapped when one exists; an unchecked exception arrives as itself.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            // The exception's own text is the failure message, so a wrong error type is named in
            // the report.
            assertEquals(String.valueOf(e), 647, ApiException.statusCodeOf(cause));
        }
        // The refusal must also have removed the stored join from the store, not just failed the
        // call.
        assertTrue(repository.selectCommunities(JoinStatus.JOINED).blockingFirst().isEmpty());
    }
}
