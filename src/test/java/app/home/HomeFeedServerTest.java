/*
 * Drives the home page of a started MainActivity against ApiServer and reads its state straight
 * from the HomeFragment's view model and views. Two tests change data on the server while the
 * screen is up, then wait for a refresh or a paging request to show it. Two others feed
 * HomeTopConsumer directly and read discoverMerged, with no screen at all. Each test starts a
 * fresh server. Afterwards closeOpened, the server stop and the ForegroundTracker reset run in
 * that order, so open screens are closed while the server still answers.
 */
package app.home;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.createCommunity;
import static app.ServerTestSupport.login;
import static app.ServerTestSupport.startToMainTabs;
import static app.ServerTestSupport.token;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ResourceIds;
import app.community.MemberRole;
import app.community.list.CommunityAdapterItem;

import io.venti.R;
import io.venti.VentiApp;
import io.venti.data.community.CommunityMeta;
import io.venti.presentation.main.HomeTopView;
import io.venti.presentation.main.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * The home page's feed as a user meets it after the start (VentiApp, MainActivity, the main tabs): pulling the
 * page down asks GET api/v2/home again and the hot communities show what is new; scrolling the top strip to its
 * end pages the next communities (HomeLoadConsumer) until the server has no more. Also the top strip's rule
 * (HomeTopConsumer on the app's HomeViewModel): own communities win over recommendations, leaders' first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class HomeFeedServerTest {
    /**
     * Set by the tests that start the main tabs; homePage reads it, so it must be set before
     * homePage is called.
     */
    private ActivityController<MainActivity> home;

    @Before
    public void startServer() throws Exception {
        ApiServer.start();
    }

    @After
    public void stopServer() {
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void pullingTheHomeDownShowsANewHotCommunity() throws Exception {
        home = startToMainTabs();
        HomeFragment page = homePage();
        HomeTopView top = page.requireView().findViewById(ResourceIds.fr_home_top_view);
        SwipeRefreshLayout pull = page.requireView().findViewById(ResourceIds.fr_home_refresh_layout);
        // the home's first answer is in (no community yet), then someone makes one
        waitFor(() -> page.homeViewModel.homeResp.getValue() != null && !pull.isRefreshing());
        createCommunity(token(login("cats@example.com")), "Home Cats");

        // the pull: the layout shows its spinner and tells its listener
        pull.setRefreshing(true);
        // A pull cannot be swiped in the test, so the listener the page registered is read by
        // reflection from the private mListener field and called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // Both conditions are needed: the spinner alone could already be off, and items alone
        // could still be from before; together they show the refreshed answer has landed.
        waitFor(() -> !top.communityAdapter.items.isEmpty() && !pull.isRefreshing());

        assertEquals("Home Cats", ((CommunityMeta) top.communityAdapter.items.get(0)).getCommunityName());
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void scrollingTheTopStripToItsEndPagesTheNextCommunities() throws Exception {
        // more communities than the home's first page of 50
        String leader = token(login("many@example.com"));
        // 53 is the first page of 50 plus 3, so one more page holds exactly the rest.
        for (int i = 1; i <= 53; i++) {
            createCommunity(leader, "Club " + i);
        }
        home = startToMainTabs();
        HomeFragment page = homePage();
        RecyclerView strip = page.requireView().findViewById(R.id.layout_home_top_rv);
        waitFor(() -> strip.getAdapter().getItemCount() == 50);
        assertEquals(50, strip.getAdapter().getItemCount());

        // Showing the last of the 50 loaded rows is what asks for the next page; a count of 53
        // means the remaining 3 arrived.
        strip.scrollToPosition(49);
        waitFor(() -> strip.getAdapter().getItemCount() == 53);

        assertEquals(53, strip.getAdapter().getItemCount());
        // With every community loaded, the view model's flag for asking more is false.
        assertFalse(page.homeViewModel.allowMoreCommunity);
    }

    @Test
    public void leadersComeFirstAndOwnCommunitiesWinOverRecommendations() {
        HomeViewModel viewModel = homeViewModel();
        int leader = MemberRole.LEADER.value;
        // Own communities with ids 1, 2, 3 have levels leader+1, leader, leader+1, and 9 is a
        // recommendation. The expected order is 2, 1, 3: the leader's first, the rest in input
        // order. 9 is left out because the own list is not empty.
        new HomeTopConsumer(viewModel).accept(new Pair<>(
                Arrays.asList(meta(1, leader + 1), meta(2, leader), meta(3, leader + 1)),
                Collections.singletonList(meta(9, 0))));

        Pair<HomeTopView.CommunityTab, List<CommunityAdapterItem>> merged = viewModel.discoverMerged.getValue();
        assertEquals(HomeTopView.CommunityTab.MY, merged.getFirst());
        assertEquals(Arrays.asList(2L, 1L, 3L), ids(merged.getSecond()));
    }

    @Test
    public void withoutOwnCommunitiesTheRecommendationsAreShown() {
        HomeViewModel viewModel = homeViewModel();
        new HomeTopConsumer(viewModel).accept(new Pair<>(Collections.emptyList(),
                Arrays.asList(meta(5, 0), meta(6, 0))));

        Pair<HomeTopView.CommunityTab, List<CommunityAdapterItem>> merged = viewModel.discoverMerged.getValue();
        // With no own communities the tab is RECOMMEND and the recommendations keep their input
        // order, 5 then 6.
        assertEquals(HomeTopView.CommunityTab.RECOMMEND, merged.getFirst());
        assertEquals(Arrays.asList(5L, 6L), ids(merged.getSecond()));
    }

    /** The home page the main tabs show. */
    private HomeFragment homePage() {
        // The main tabs are found by the tag "mainFragment", and the first HomeFragment among
        // their children is returned.
        Fragment tabs = home.get().getSupportFragmentManager().findFragmentByTag("mainFragment");
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page instanceof HomeFragment) {
                return (HomeFragment) page;
            }
        }
        throw new AssertionError("no home page");
    }

    /** A HomeViewModel as the app's view-model factory makes it. */
    private static HomeViewModel homeViewModel() {
        // Made by the graph's view-model factory so the consumer tests get a HomeViewModel wired
        // as in the app, without opening a screen.
        return ((VentiApp) RuntimeEnvironment.getApplication()).component.viewModelFactoryProvider.get()
                .create(HomeViewModel.class);
    }

    private static CommunityMeta meta(long id, int level) {
        // Only the id, the name "c" + id and the role level vary; every other field is fixed.
        return new CommunityMeta(id, "c" + id, level, 0, null, null, true, null, null, null, 0, 0, false, "", 0,
                false, 0, 0);
    }

    private static List<Long> ids(List<CommunityAdapterItem> items) {
        List<Long> out = new ArrayList<>();
        for (CommunityAdapterItem item : items) {
            // Ids are taken from each item's communityMeta, so the assertions compare order by id,
            // not by object.
            out.add(item.communityMeta.getCommunityId());
        }
        return out;
    }
}
