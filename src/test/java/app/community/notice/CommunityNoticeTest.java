/*
 * Drives a community's notice tab against the local server, with twelve notices posted by the
 * leader before the app starts. openNotices opens the community and its third tab, then waits
 * until the list holds the expected number of rows. The leader's tests open the notice editor from
 * the writer row or from a notice's menu. save then finishes the editor and hands its result back
 * to the community activity, after which the list and the server are both checked. The member test
 * checks the rows it gets carry no moderator rights.
 */
package app.community.notice;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.createCommunity;
import static app.ServerTestSupport.open;
import static app.community.ui.CommunityJoinTest.openCommunity;
import static app.community.ui.CommunityJoinTest.startForCommunityScreens;
import static app.ServerTestSupport.get;
import static app.ServerTestSupport.layout;
import static app.ServerTestSupport.login;
import static app.ServerTestSupport.post;
import static app.ServerTestSupport.signInApp;
import static app.ServerTestSupport.token;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.common.ui.CommonDialogFragment;
import app.common.ui.ConfirmDialogFragment;
import app.paging.TypedItem;

import com.google.gson.JsonObject;

import io.venti.VentiApp;
import io.venti.presentation.community.CommunityActivity;
import io.venti.presentation.community.notice.NoticeEditorActivity;
import io.venti.presentation.main.MainActivity;
import io.venti.presentation.common.widget.TitleBar;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * A community's notices as its screen shows them (CommunityActivity as the home's lists and search open it, its
 * notice tab) against the stand-in server: the newest ten, under a writer row for the leader only; the writer row
 * opens the notice editor, whose save posts the notice and hands it back to the list; a notice's menu edits it in the
 * editor and deletes it after a confirm.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class CommunityNoticeTest {
    private MainActivity main;
    private JsonObject leader;
    private long larks;
    /**
     * Set by openNotices; save reads the editor's intent from it, so a test must open the notices
     * before it saves.
     */
    private CommunityActivity community;

    @Before
    public void startTheApp() throws Exception {
        ApiServer.start();
        leader = login("leader@venti.test");
        larks = createCommunity(token(leader), "Larks");
        // Notices 1 to 12 are posted in order, so 12 is the newest. The list's newest ten run from
        // notice 12 down to notice 3.
        for (int i = 1; i <= 12; i++) {
            post(token(leader), "api/v1/notice", "{\"communityId\":" + larks + ",\"noticeContent\":\"notice " + i + "\"}");
        }
        // The app starts only after the notices exist, so its first load sees all twelve.
        main = startForCommunityScreens();
    }

    @After
    public void stopServer() {
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void theLeaderWritesANoticeFromTheWriterRow() throws Exception {
        signInApp(leader, false);
        // 11 rows: the leader's writer row plus the ten newest notices.
        CommunityNoticeFragment tab = openNotices(11);
        List<TypedItem<NoticeViewerRole>> items = tab.communityNoticeViewModel.noticeListLiveData.getValue();
        assertTrue(items.get(0) instanceof CommunityNoticeWriterItem);
        assertEquals("notice 12", text(items.get(1)));
        // Index 10 is the tenth notice under the writer row: notice 12 down to notice 3.
        assertEquals("notice 3", text(items.get(10)));

        RecyclerView list = tab.requireView().findViewById(ResourceIds.fr_community_notice_rv);
        layout(list);
        // Position 0 is the writer row; tapping it starts the notice editor from the community
        // activity.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // null because a new notice's editor opens empty.
        save(null, "Meet at noon");

        // The saved notice becomes the newest, so it takes index 1, right under the writer row.
        waitFor(() -> "Meet at noon".equals(text(tab.communityNoticeViewModel.noticeListLiveData.getValue().get(1))));
        assertEquals("Meet at noon", text(tab.communityNoticeViewModel.noticeListLiveData.getValue().get(1)));
        // The server must list the new notice first too, not only the app's list.
        assertEquals("Meet at noon", firstOnServer());
    }

    @Test
    public void theLeaderEditsANoticeThenDeletesItFromItsMenu() throws Exception {
        signInApp(leader, false);
        CommunityNoticeFragment tab = openNotices(11);
        RecyclerView list = tab.requireView().findViewById(ResourceIds.fr_community_notice_rv);

        // Row 0 of the menu is edit; it opens the editor filled with notice 12's text.
        menu(tab, list, 0).performClick();
        save("notice 12", "notice 12, corrected");
        waitFor(() -> "notice 12, corrected".equals(text(tab.communityNoticeViewModel.noticeListLiveData.getValue().get(1))));
        assertEquals("notice 12, corrected", text(tab.communityNoticeViewModel.noticeListLiveData.getValue().get(1)));
        assertEquals("notice 12, corrected", firstOnServer());

        // Row 1 of the menu is delete; it asks for a confirm first.
        menu(tab, list, 1).performClick();
        waitFor(() -> confirm(tab) != null);
        confirm(tab).getDialog().findViewById(ResourceIds.fr_confirm_dialog_yes).performClick();
        // With the corrected notice gone, notice 11 moves up to index 1.
        waitFor(() -> "notice 11".equals(text(tab.communityNoticeViewModel.noticeListLiveData.getValue().get(1))));
        assertTrue(tab.communityNoticeViewModel.noticeListLiveData.getValue().stream().noneMatch(item -> "notice 12, corrected".equals(text(item))));
        assertEquals("notice 11", text(tab.communityNoticeViewModel.noticeListLiveData.getValue().get(1)));
        assertEquals("notice 11", firstOnServer());
    }

    @Test
    public void aMemberSeesTheNoticesWithoutTheWriterRow() throws Exception {
        JsonObject member = login("member@venti.test");
        // The member joins through the API, not the screen.
        post(token(member), "api/v1/community/join", "{\"communityId\":" + larks + "}");
        signInApp(member, false);

        // 10 rows: a member gets the ten notices with no writer row.
        List<TypedItem<NoticeViewerRole>> items = openNotices(10).communityNoticeViewModel.noticeListLiveData.getValue();
        assertEquals(10, items.size());
        for (TypedItem<NoticeViewerRole> item : items) {
            // The cast would throw if a writer row were present; every notice row must also lack
            // moderator rights.
            assertFalse(((CommunityNoticeViewItem) item).moderator);
        }
    }

    /** Larks as the home's lists open it, then its notice tab, once it lists this many rows. */
    private CommunityNoticeFragment openNotices(int rows) throws Exception {
        community = openCommunity(main, larks, "Larks").get();
        Fragment screen = community.getSupportFragmentManager().findFragmentByTag("communityfragment");
        com.google.android.material.tabs.TabLayout tabs = community.findViewById(ResourceIds.fr_community_tab);
        // The tabs appear once the screen has loaded; index 2 is the notice tab.
        waitFor(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(2).view.performClick();
        CommunityNoticeFragment[] tab = new CommunityNoticeFragment[1];
        waitFor(() -> {
            for (Fragment page : screen.getChildFragmentManager().getFragments()) {
                // Keeps the last notice fragment with a view, or the one already found.
                tab[0] = page instanceof CommunityNoticeFragment && page.getView() != null ? (CommunityNoticeFragment) page : tab[0];
            }
            // The adapter count is waited on too, since the fragment exists before its rows load.
            return tab[0] != null && tab[0].adapter != null && tab[0].adapter.getItemCount() == rows;
        });
        assertEquals(rows, tab[0].communityNoticeViewModel.noticeListLiveData.getValue().size());
        return tab[0];
    }

    /** The menu of the list's first notice, and in it the row at this index (edit, delete). */
    private static android.view.View menu(CommunityNoticeFragment tab, RecyclerView list, int index) throws Exception {
        layout(list);
        ((NoticeViewerHolder) list.findViewHolderForAdapterPosition(1)).moreView.performClick();
        waitFor(() -> tab.getChildFragmentManager().findFragmentByTag("commonDialogFragment") != null);
        CommonDialogFragment menu = (CommonDialogFragment) tab.getChildFragmentManager().findFragmentByTag("commonDialogFragment");
        RecyclerView rows = menu.requireView().findViewById(ResourceIds.fr_common_dialog_rv);
        layout(rows);
        // The menu's rows are laid out first, so getChildAt returns the row at this index.
        return rows.getChildAt(index);
    }

    private static ConfirmDialogFragment confirm(Fragment tab) {
        // The confirm is found by type among the tab's child fragments; null until it is shown.
        for (Fragment shown : tab.getChildFragmentManager().getFragments()) {
            if (shown instanceof ConfirmDialogFragment) {
                return (ConfirmDialogFragment) shown;
            }
        }
        return null;
    }

    /** The editor the list started: its text (was) replaced by the new one and saved; its result handed back. */
    private void save(String was, String text) throws Exception {
        // The editor was started from the community activity, so its intent is taken from there.
        Intent intent = shadowOf(community).getNextStartedActivity();
        assertEquals(NoticeEditorActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so the editor can be torn down at the end.
        ActivityController<NoticeEditorActivity> controller = open(NoticeEditorActivity.class, intent);
        NoticeEditorActivity editor = controller.get();
        EditText field = editor.findViewById(ResourceIds.fr_notice_editor_editor);
        // the keyboard shows once the editor is laid out; then the user types
        android.view.inputmethod.InputMethodManager keyboard = (android.view.inputmethod.InputMethodManager)
                editor.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        waitFor(() -> shadowOf(keyboard).isSoftInputVisible());
        // A new notice's editor starts with an empty field.
        assertEquals(was == null ? "" : was, field.getText().toString());
        field.setText(text);
        ((TitleBar) editor.findViewById(ResourceIds.fr_notice_editor_titlebar)).getRightTv().performClick();
        waitFor(editor::isFinishing);
        assertTrue(editor.isFinishing());
        // Robolectric does not route an activity result back on its own, so the editor's result is
        // handed to the community activity here.
        shadowOf(community).receiveResult(intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // Closes the editor before the test goes on.
        controller.pause().stop().destroy();
    }

    private static String text(TypedItem<NoticeViewerRole> item) {
        // null for rows that are not notices, such as the writer row.
        return item instanceof CommunityNoticeViewItem ? ((CommunityNoticeViewItem) item).noticeMeta.getNoticeContent() : null;
    }

    /** The newest notice of Larks as the server lists it. */
    private String firstOnServer() {
        try {
            // Index 0 of the server's list is taken as the newest notice.
            return get(token(leader), "api/v1/notice/list?communityId=" + larks).getAsJsonArray("noticeList").get(0)
                    .getAsJsonObject().get("noticeContent").getAsString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
