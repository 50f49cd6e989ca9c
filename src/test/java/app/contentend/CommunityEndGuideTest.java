/*
 * Drives content end from a community's recent grid against ApiServer: an owner logs in, creates a
 * community and posts one content, then the main tabs start and the same card is opened twice. The
 * first opening must reach the vertical guide and the second must reach DONE with no guide items.
 * Meanwhile the view counter in the counter preferences rises by one per opening.
 */
package app.contentend;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.createCommunity;
import static app.ServerTestSupport.endFragment;
import static app.ServerTestSupport.login;
import static app.ServerTestSupport.openFromCommunityGrid;
import static app.ServerTestSupport.post;
import static app.ServerTestSupport.startToMainTabs;
import static app.ServerTestSupport.token;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.venti.VentiApp;
import io.venti.presentation.main.MainActivity;
import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class CommunityEndGuideTest {
    @Before
    public void startServer() throws Exception {
        ApiServer.start();
    }

    /**
     * Closes the screens the test opened, stops the server and clears the static ForegroundTracker
     * instance, so it does not carry over into the next test.
     */
    @After
    public void stopServer() {
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    // Content end from a card of a community's recent grid offers the vertical swipe guide, which ContentEndFragment
    // keeps as shown once shown: opened again, it offers none. Each opening with contents counts one view.
    @Test
    public void verticalGuideIsOfferedOnceAndOpeningsAreCounted() throws Exception {
        String owner = token(login("owner@venti.test"));
        long communityId = createCommunity(owner, "Guides");
        // The post's answer carries the new id under content.contentId; the community id is
        // spliced into the JSON body by string concatenation.
        long contentId = post(owner, "api/v1/content", "{\"communityId\":" + communityId
                + ",\"videoPath\":\"v/1.mp4\",\"coverImagePath\":\"c/1.jpg\",\"description\":\"d\"}")
                .getAsJsonObject("content").get("contentId").getAsLong();
        MainActivity main = startToMainTabs().get();

        ContentEndFragment first = endFragment(openFromCommunityGrid(main, communityId, contentId).get());
        waitFor(() -> first.guideStep == GuideStep.SWIPE_VERTICAL);
        // A community source offers only the vertical guide, so the published items are exactly
        // that one step.
        assertEquals(Collections.singletonList(GuideStep.SWIPE_VERTICAL), first.contentEndViewModel.getItems().getValue());

        ContentEndFragment second = endFragment(openFromCommunityGrid(main, communityId, contentId).get());
        waitFor(() -> second.guideStep == GuideStep.DONE);
        assertTrue(second.contentEndViewModel.getItems().getValue().isEmpty());
        // Two openings, each with the one posted content, give 2; the preference is read with a
        // default of 0.
        assertEquals(Integer.valueOf(2), second.countManager.countPrefs.rxPreferences.getInteger("contentListViewCount", 0).get());
    }
}
