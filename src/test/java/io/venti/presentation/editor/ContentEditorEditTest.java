/*
 * Creates a post through the API, then edits it through the app. Content end is opened on the
 * community's recent list at the post, and its option menu leads to edit. The edit intent is only
 * captured from the host, then opened by hand as ContentEditorActivity once the permissions are
 * granted. The test changes the description, uploads it, and checks the new text in the activity's
 * result and on the server.
 */
package io.venti.presentation.editor;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.common.ui.CommonDialogFragment;
import app.content.page.ContentListType;
import app.content.page.ContentPageFragment;
import app.contentend.ContentEndMeta;
import app.contentend.ContentEndSource;

import com.google.gson.JsonObject;

import io.venti.R;
import io.venti.VentiApp;
import io.venti.data.content.ContentMeta;
import io.venti.presentation.content.end.ContentEndActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.ApiServer;

/**
 * Editing a post as its writer does: the post's page in content end, its option menu, "edit"; ContentEditorActivity
 * in edit mode routes to the content editor, which shows the post's text; the new text goes to PUT api/v1/content on
 * the stand-in server and the screen closes with the edited post as its result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class ContentEditorEditTest {

    @Before
    public void setUp() throws Exception {
        // Each test gets its own running server.
        ApiServer.start();
    }

    @After
    public void tearDown() {
        // Closes opened screens before the server stops, then clears the static foreground
        // tracker.
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void anEditedPostIsSavedWithPutAndReturnedAsTheResult() throws Exception {
        JsonObject writer = login("writer@example.com");
        long community = createCommunity(token(writer), "Cats");
        // The post is created through the API with "a cat" as its description; that text is what
        // the editor must show later.
        long posted = post(token(writer), "api/v1/content", "{\"communityId\":" + community
                + ",\"videoPath\":\"v/cat.mp4\",\"coverImagePath\":\"c/cover.jpg\",\"gifPath\":\"c/cover.gif\",\"description\":\"a cat\"}")
                .getAsJsonObject("content").get("contentId").getAsLong();
        // The app signs in as the same account, so the option menu offers edit for the post.
        signInApp(writer, true);

        // Content end opens on the community's recent list at the posted content.
        Intent end = ContentEndActivity.createIntent(RuntimeEnvironment.getApplication(), new ContentEndMeta(ContentEndSource.COMMUNITY,
                Collections.singletonList(community), ContentListType.COMM_RECENT, Collections.emptyList(), posted, false), 0, "community_end", true);
        ContentEndActivity host = open(ContentEndActivity.class, end).get();
        ContentPageFragment[] page = new ContentPageFragment[1];
        // Waits until the page fragment has both a view and at least one pending item, so its
        // option button has a post to act on.
        waitFor(() -> (page[0] = find(host.getSupportFragmentManager(), ContentPageFragment.class)) != null && !page[0].pendingItems.isEmpty());
        page[0].requireView().findViewById(ResourceIds.fr_content_page_option).performClick();
        // The option dialog is shown through a posted transaction, so it is only there after this
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        CommonDialogFragment options = (CommonDialogFragment) page[0].getChildFragmentManager().findFragmentByTag("option_dialog");
        RecyclerView rows = options.requireView().findViewById(ResourceIds.fr_common_dialog_rv);
        // Laying out the dialog's list creates the rows that getChildAt reads.
        layout(rows);
        // Edit must be the first option for the post's own writer.
        assertEquals(host.getString(R.string.my_edit), options.items.get(0).name);
        rows.getChildAt(0).performClick();
        // The edit intent is only recorded, not launched, so it is opened by hand below.
        ShadowActivity.IntentForResult edit = shadowOf(host).getNextStartedActivityForResult();

        // the editor opens once the user has granted what it asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Opened from the captured intent, the activity is in edit mode and routes to the content
        // editor.
        ContentEditorActivity activity = open(ContentEditorActivity.class, edit.intent).get();
        shadowOf(Looper.getMainLooper()).idle();
        ContentEditorWriter text = activity.findViewById(ResourceIds.fr_content_editor_writer);
        assertEquals("a cat", String.valueOf(text.getText()));
        text.setText("a black cat");
        activity.findViewById(ResourceIds.fr_content_editor_upload).performClick();
        // The PUT request completes off the main thread before the activity finishes, so finishing
        // is polled.
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the edited post, with the new description, under
        // "key_edit_content_meta".
        ContentMeta result = shadowOf(activity).getResultIntent().getParcelableExtra("key_edit_content_meta");
        assertEquals("a black cat", result.getDescription());
        // The server must hold the new description too; replySize=0 asks for the post without its
        // replies.
        assertEquals("a black cat", get(token(writer), "api/v1/content/info?contentId=" + posted + "&replySize=0")
                .getAsJsonObject("content").get("description").getAsString());
    }

    /** The first shown fragment of this type among the manager's fragments and theirs. */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Searches depth first. A fragment of the type counts only when it has a view; otherwise
        // its child fragments are searched if it is added. The first match is returned, or null
        // when none is found.
        for (Fragment fragment : manager.getFragments()) {
            T found = type.isInstance(fragment) && fragment.getView() != null ? type.cast(fragment)
                    : fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
