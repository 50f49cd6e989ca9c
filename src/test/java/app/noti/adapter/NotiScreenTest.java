/*
 * Fills ApiServer with 23 reply notifications for one owner and opens NotiActivity by Intent. It
 * then follows the list through paging, a pull-to-refresh and a tap on a row. Counts and read
 * flags come straight from the view model's notiList. layout() is called before each scroll or
 * holder lookup so the RecyclerView has rows bound.
 */
package app.noti.adapter;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.createCommunity;
import static app.ServerTestSupport.get;
import static app.ServerTestSupport.layout;
import static app.ServerTestSupport.login;
import static app.ServerTestSupport.open;
import static app.ServerTestSupport.post;
import static app.ServerTestSupport.signInApp;
import static app.ServerTestSupport.token;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ResourceIds;
import app.account.UserStore;

import com.google.gson.JsonObject;

import io.venti.VentiApp;
import io.venti.presentation.noti.NotiActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * The notification screen as the home page opens it (NavigationConsumer: an Intent for NotiActivity), with the
 * notifications that replies raise on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class NotiScreenTest {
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
    public void listIsPagedRefreshedAndATapOpensTheContentAndMarksTheItemRead() throws Exception {
        JsonObject owner = login("owner@venti.test");
        long communityId = createCommunity(token(owner), "Noti");
        long contentId = post(token(owner), "api/v1/content", "{\"communityId\":" + communityId + ",\"videoPath\":\"v/1.mp4\",\"description\":\"first\"}")
                .getAsJsonObject("content").get("contentId").getAsLong();
        String replier = token(login("replier@venti.test"));
        for (int i = 1; i <= 23; i++) {
            // Each reply by a second user on the owner's content gives the owner one notification,
            // 23 in all.
            post(replier, "api/v1/reply", "{\"contentId\":" + contentId + ",\"talk\":\"reply " + i + "\"}");
        }
        UserStore userStore = signInApp(owner, false);
        userStore.setSettingThree(23);

        NotiActivity activity = open(NotiActivity.class, new Intent(RuntimeEnvironment.getApplication(), NotiActivity.class)).get();
        NotiFragment fragment = fragment(activity);
        NotiViewModel viewModel = fragment.getNotiViewModel();
        waitFor(() -> viewModel.notiList.getValue() != null);
        // The first page holds 20 of them.
        assertEquals(20, viewModel.notiList.getValue().size());
        assertEquals(Integer.valueOf(0), userStore.userPrefs.getUnreadNotiCount().get());

        RecyclerView list = fragment.requireView().findViewById(ResourceIds.fr_noti_rv);
        layout(list);
        // Scrolling to the 20th row, the last one loaded, asks for the next page.
        list.scrollToPosition(19);
        layout(list);
        // total is read from the server with a page size of 100, enough to cover every
        // notification.
        int total = get(token(owner), "api/v1/notification/list?fromSeq=0&size=100").getAsJsonArray("notificationList").size();
        // A total above 20 makes sure the wait below is for a real second page.
        assertTrue(total > 20);
        waitFor(() -> viewModel.notiList.getValue().size() == total);
        assertEquals(total, viewModel.notiList.getValue().size());

        post(replier, "api/v1/reply", "{\"contentId\":" + contentId + ",\"talk\":\"one more\"}");
        // A refresh reloads from the start: the list is back to 20, with the newest reply, "one
        // more", at position 0.
        refresh(fragment.requireView().findViewById(ResourceIds.fr_noti_refresh));
        waitFor(() -> viewModel.notiList.getValue().size() == 20 && viewModel.notiList.getValue().get(0).getBodyMessage().contains("one more"));
        assertTrue(viewModel.notiList.getValue().get(0).getBodyMessage().contains("one more"));

        // The new first item starts unread, so the flip to read below comes from the tap.
        assertFalse(viewModel.notiList.getValue().get(0).getRead());
        layout(list);
        list.scrollToPosition(0);
        layout(list);
        // Clicking the span runs the same handler a tap on the text would.
        itemSpan(list.findViewHolderForAdapterPosition(0).itemView).onClick(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.notiList.getValue().get(0).getRead());
        // The shadow records the Intent the tap started; its component must be ContentEndActivity.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("io.venti.presentation.content.end.ContentEndActivity", opened.getComponent().getClassName());
    }

    /**
     * Returns the first NotiFragment among the activity's fragments; if there is none, the test
     * fails with an AssertionError.
     */
    private static NotiFragment fragment(NotiActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NotiFragment) {
                return (NotiFragment) f;
            }
        }
        throw new AssertionError("no NotiFragment");
    }

    /** What a pull on the list does: SwipeRefreshLayout tells its refresh listener. */
    private static void refresh(SwipeRefreshLayout layout) throws Exception {
        // The page's listener is read from SwipeRefreshLayout's private mListener field; if the
        // field were not there, getDeclaredField would throw NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The first clickable span of the row's texts that is not the author's name. */
    private static ClickableSpan itemSpan(View row) {
        // The search is depth-first. A row's own spanned text is checked first, then each child in
        // order, and the first match wins. Spans whose class simple name contains "Profile" are
        // skipped.
        if (row instanceof TextView && ((TextView) row).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) row).getText();
            ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
            for (ClickableSpan span : spans) {
                if (!span.getClass().getSimpleName().contains("Profile")) {
                    return span;
                }
            }
        }
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                ClickableSpan span = itemSpan(((ViewGroup) row).getChildAt(i));
                if (span != null) {
                    return span;
                }
            }
        }
        // null means no matching span anywhere in this subtree, and the parent moves on to its
        // next child.
        return null;
    }
}
