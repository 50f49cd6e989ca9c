package app.contentend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.counter.CounterPrefs;
import app.counter.CounterStore;
import io.venti.data.content.ContentMeta;

@RunWith(RobolectricTestRunner.class)
public class CommunityEndGuideTest {

    // The vertical swipe guide is offered until the counter store keeps it as shown (what
    // ContentEndFragment.showNextGuide writes); every non-empty load counts one view.
    @Test
    public void verticalGuideIsOfferedOnceAndLoadsAreCounted() {
        Application app = RuntimeEnvironment.getApplication();
        CounterStore counter = new CounterStore();
        counter.countPrefs = new CounterPrefs(app);
        CommunityEndViewModel viewModel = new CommunityEndViewModel(app);
        viewModel.countManager = counter;

        CommunityEndViewModel.updateSwipeDirections(viewModel, Collections.singletonList(new ContentMeta(1L, "", "", 10L)));
        assertEquals(Collections.singletonList(GuideStep.SWIPE_VERTICAL), viewModel.getItems().getValue());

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
