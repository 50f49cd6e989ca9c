/*
 * Checks the swipe guides and the view counter for content end outside a community. One test logs
 * in, posts two contents to a new community, opens the my tab's grid and taps its first card
 * twice, lifting a finger on the guide to step through it. The other calls the discover, user
 * profile and single view models straight from the app component with empty or one-content metas.
 * Both read the count from the CounterStore that the component binds, the same preference the
 * fragments write.
 */
package app.contentend;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.createCommunity;
import static app.ServerTestSupport.endFragment;
import static app.ServerTestSupport.grid;
import static app.ServerTestSupport.login;
import static app.ServerTestSupport.post;
import static app.ServerTestSupport.signInApp;
import static app.ServerTestSupport.startToMainTabs;
import static app.ServerTestSupport.tapCard;
import static app.ServerTestSupport.token;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import app.ResourceIds;
import app.content.page.ContentListFragment;
import app.content.page.ContentListType;
import app.counter.CounterStore;
import app.di.AppComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.model.KeyPath;
import com.google.gson.JsonObject;

import io.venti.VentiApp;
import io.venti.data.content.ContentMeta;
import io.venti.presentation.main.MainActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * Content end for the feeds other than a community's: the swipe guides are offered until the counter store keeps them
 * as shown, and each load with contents counts one view. My videos as the user opens them (a card of the my tab's
 * grid); the feeds with nothing to swipe through the view models the app's component builds for ContentEndFragment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class ContentEndSwipeGuideTest {
    private AppComponent component;
    private CounterStore counter;

    @Before
    public void startServer() throws Exception {
        ApiServer.start();
        // The component comes from the running application, so the store and view models below are
        // taken from the app's own bindings.
        component = ((VentiApp) RuntimeEnvironment.getApplication()).component;
        // Bindings are keyed by class name and hold providers; get() yields the CounterStore
        // instance.
        counter = (CounterStore) component.bindings.get(CounterStore.class.getName()).get();
    }

    @After
    public void stopServer() {
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    @SuppressWarnings("unchecked")
    private <T> T model(Class<T> type) {
        // Looks a view model provider up by its class and casts what it yields to that class; the
        // cast is unchecked, hence the suppressed warning.
        return (T) component.viewModels.get(type).get();
    }

    private int viewCount() {
        return counter.countPrefs.rxPreferences.getInteger("contentListViewCount", 0).get();
    }

    // My videos, a card tapped: content end offers both guides (community drawer first), each lift of a finger on the
    // guide shows the next until none is left, and ContentEndFragment keeps them as shown: opened again from the card,
    // it offers none. Each opening with contents counts one view.
    @Test
    public void myVideosOfferTheGuidesOnce() throws Exception {
        JsonObject me = login("me@venti.test");
        long communityId = createCommunity(token(me), "Mine");
        // Two contents, so content end has something to swipe through; a single content offers no
        // guide.
        for (int i = 0; i < 2; i++) {
            post(token(me), "api/v1/content", "{\"communityId\":" + communityId + ",\"videoPath\":\"v/" + i + ".mp4\",\"coverImagePath\":\"c/" + i + ".jpg\",\"description\":\"d\"}");
        }
        MainActivity main = startToMainTabs().get();
        signInApp(me, true);
        main.getSupportFragmentManager().findFragmentByTag("mainFragment").requireView().findViewById(ResourceIds.main_bottom_my_click).performClick();
        // A one-slot array lets the lambda below store the grid it finds, since a lambda may only
        // capture effectively final locals.
        ContentListFragment[] grid = new ContentListFragment[1];
        waitFor(() -> (grid[0] = grid(main.getSupportFragmentManager(), ContentListType.MY_LIST)) != null);

        ContentEndFragment first = endFragment(tapCard(grid[0], 0).get());
        waitFor(() -> first.guideStep == GuideStep.SWIPE_HORIZONTAL);
        // Both guides are published, horizontal first and vertical second.
        assertEquals(Arrays.asList(GuideStep.SWIPE_HORIZONTAL, GuideStep.SWIPE_VERTICAL), first.contentEndViewModel.getItems().getValue());
        assertGuidePlays(first, "swipe_horizontal");
        View guide = first.requireView().findViewById(ResourceIds.fr_content_end_guide_layout);
        // An ACTION_UP at (10, 10) is a finger lifting on the guide; each one moves guideStep on
        // by one step.
        guide.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 10f, 10f, 0));
        assertEquals(GuideStep.SWIPE_VERTICAL, first.guideStep);
        assertGuidePlays(first, "swipe_vertical");
        guide.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 10f, 10f, 0));
        // After the second lift no guide is left, so the step is DONE.
        assertEquals(GuideStep.DONE, first.guideStep);

        ContentEndFragment second = endFragment(tapCard(grid[0], 0).get());
        waitFor(() -> second.guideStep == GuideStep.DONE);
        assertTrue(second.contentEndViewModel.getItems().getValue().isEmpty());
        // Two openings with contents give two views.
        assertEquals(2, viewCount());
    }

    // The guide's Lottie has the step's composition (loaded off the main thread), whose layer holds a filled shape, and
    // plays it.
    private static void assertGuidePlays(ContentEndFragment end, String layer) throws InterruptedException {
        LottieAnimationView lottie = end.requireView().findViewById(ResourceIds.fr_content_end_guide_lottie);
        // The key path names the step's layer, then its finger and fill; resolving it stays empty
        // until the composition is loaded.
        KeyPath fill = new KeyPath(layer, "finger", "fill");
        // waitFor returns even if its condition never held, as malformedEmailSendsNoCode relies
        // on, so the two assertions below are what fail the test. A progress above 0 means the
        // animation has started playing.
        waitFor(() -> !lottie.resolveKeyPath(fill).isEmpty() && lottie.getProgress() > 0f);
        assertFalse(lottie.resolveKeyPath(fill).isEmpty());
        assertTrue(lottie.getProgress() > 0f);
    }

    // With nothing to swipe, discover still publishes its (empty) contents, a user's profile publishes nothing;
    // neither offers a guide or counts a view. A single content never offers one but is counted.
    @Test
    public void emptyFeedsAndASingleContentOfferNoGuide() {
        ContentEndDiscoverViewModel discover = model(ContentEndDiscoverViewModel.class);
        discover.load(new ContentEndMeta(ContentEndSource.DISCOVER, Collections.emptyList(), null, Collections.emptyList(), 0L, false));
        // Discover publishes a view meta whose content list is empty, and an empty item list.
        assertTrue(discover.getViewMeta().getValue().contents.isEmpty());
        assertTrue(discover.getItems().getValue().isEmpty());

        ContentEndUserProfileViewModel profile = model(ContentEndUserProfileViewModel.class);
        profile.load(new ContentEndMeta(ContentEndSource.USER_PROFILE, Collections.singletonList(3L), null, Collections.emptyList(), 0L, false));
        // The profile view model publishes nothing at all, so both live values stay null.
        assertNull(profile.getViewMeta().getValue());
        assertNull(profile.getItems().getValue());
        // Neither empty feed has counted a view.
        assertEquals(0, viewCount());

        SingleEndViewModel single = model(SingleEndViewModel.class);
        single.load(new ContentEndMeta(ContentEndSource.SINGLE, Collections.singletonList(34L), null,
                Collections.singletonList(new ContentMeta(0L, "", "", 34L)), 0L, true));
        // The meta was built with a last id of 0, yet the view meta's lastContentId is the only
        // content's id, 34.
        assertEquals(34L, single.getViewMeta().getValue().lastContentId);
        assertTrue(single.getItems().getValue().isEmpty());
        // One content is enough to count a view, so the counter goes from 0 to 1.
        assertEquals(1, viewCount());
    }
}
