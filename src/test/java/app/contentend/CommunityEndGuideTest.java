package app.contentend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

import app.counter.CounterStore;
import app.di.AppComponent;
import io.venti.VentiApp;
import io.venti.data.content.ContentMeta;

/**
 * A community's content end (CommunityEndViewModel, as the app's component builds it for ContentEndFragment) offers
 * the vertical swipe guide until the counter store keeps it as shown; every non-empty load counts one view. The
 * other feeds' view models are ContentEndSwipeGuideTest's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class CommunityEndGuideTest {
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

    @Test
    public void verticalGuideIsOfferedOnceAndLoadsAreCounted() {
        AppComponent component = ((VentiApp) RuntimeEnvironment.getApplication()).component;
        CounterStore counter = (CounterStore) component.bindings.get(CounterStore.class.getName()).get();
        CommunityEndViewModel viewModel = (CommunityEndViewModel) component.viewModels.get(CommunityEndViewModel.class).get();

        CommunityEndViewModel.updateSwipeDirections(viewModel, Collections.singletonList(new ContentMeta(1L, "", "", 10L)));
        assertEquals(Collections.singletonList(GuideStep.SWIPE_VERTICAL), viewModel.getItems().getValue());

        // what ContentEndFragment.showNextGuide writes once the guide has been shown
        counter.countPrefs.rxPreferences.getBoolean("swipeVerticalGuideAppeared", Boolean.FALSE).set(Boolean.TRUE);
        CommunityEndViewModel.updateSwipeDirections(viewModel, Collections.singletonList(new ContentMeta(1L, "", "", 11L)));
        assertTrue(viewModel.getItems().getValue().isEmpty());
        assertEquals(Integer.valueOf(2), counter.countPrefs.rxPreferences.getInteger("contentListViewCount", 0).get());

        // No contents: no guide and no view counted.
        CommunityEndViewModel.updateSwipeDirections(viewModel, Collections.emptyList());
        assertTrue(viewModel.getItems().getValue().isEmpty());
        assertEquals(Integer.valueOf(2), counter.countPrefs.rxPreferences.getInteger("contentListViewCount", 0).get());
    }
}
