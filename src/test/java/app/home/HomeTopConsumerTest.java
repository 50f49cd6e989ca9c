package app.home;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.account.UserPreferences;
import app.account.UserRole;
import app.account.UserStore;
import app.community.MemberRole;
import app.community.list.CommunityAdapterItem;
import io.venti.data.community.CommunityMeta;
import io.venti.data.user.UserKey;
import io.venti.presentation.main.HomeTopView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home top strip's rule: own communities win over recommendations, and a leader's communities come
 * first, each group keeping its order.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTopConsumerTest {
    private HomeViewModel viewModel;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        UserStore userStore = new UserStore();
        userStore.userPrefs = new UserPreferences(app);
        userStore.userPrefs.getUserKey().set(new UserKey(7L, UserRole.USER));
        viewModel = new HomeViewModel(app);
        viewModel.userSessionManager = userStore;
    }

    private static CommunityMeta meta(long id, int level) {
        return new CommunityMeta(id, "c" + id, level, 0, null, null, true, null, null, null, 0, 0, false, "", 0,
                false, 0, 0);
    }

    private List<Long> ids(List<CommunityAdapterItem> items) {
        Long[] out = new Long[items.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = items.get(i).communityMeta.getCommunityId();
        }
        return Arrays.asList(out);
    }

    @Test
    public void leadersComeFirstAndOwnCommunitiesWinOverRecommendations() {
        int leader = MemberRole.LEADER.value;
        new HomeTopConsumer(viewModel).accept(new Pair<>(
                Arrays.asList(meta(1, leader + 1), meta(2, leader), meta(3, leader + 1)),
                Collections.singletonList(meta(9, 0))));

        Pair<HomeTopView.CommunityTab, List<CommunityAdapterItem>> merged = viewModel.discoverMerged.getValue();
        assertEquals(HomeTopView.CommunityTab.MY, merged.getFirst());
        assertEquals(Arrays.asList(2L, 1L, 3L), ids(merged.getSecond()));
    }

    @Test
    public void withoutOwnCommunitiesTheRecommendationsAreShown() {
        new HomeTopConsumer(viewModel).accept(new Pair<>(Collections.emptyList(),
                Arrays.asList(meta(5, 0), meta(6, 0))));

        Pair<HomeTopView.CommunityTab, List<CommunityAdapterItem>> merged = viewModel.discoverMerged.getValue();
        assertEquals(HomeTopView.CommunityTab.RECOMMEND, merged.getFirst());
        assertEquals(Arrays.asList(5L, 6L), ids(merged.getSecond()));
    }
}
