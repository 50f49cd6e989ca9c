/*
 * Drives CommunityEditorActivity end to end against ApiServer. Each test creates a community
 * straight through the API, then walks from a bare activity through the community screen's menu to
 * the editor, and acts on the form. It then reads the community back from the server to see what
 * was saved. The repository fetched in setUp serves both the setup calls and the final checks, so
 * the assertions see the server's state rather than the screen's.
 */
package app.camera.editor;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.layout;
import static app.ServerTestSupport.login;
import static app.ServerTestSupport.signInApp;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ServerTestSupport;
import app.common.ui.CommonDialogFragment;
import app.community.CommunityRepository2;
import app.community.ui.CommunityFragment;
import app.media.ImageItem;
import app.referrer.HomeReferrer;
import io.venti.VentiApp;
import io.venti.data.community.CommunityCreateReq;
import io.venti.data.community.CommunityMeta;
import io.venti.presentation.community.CommunityActivity;
import io.venti.presentation.editor.CommunityEditTextView;
import io.venti.presentation.editor.CommunityEditorActivity;
import io.venti.presentation.editor.MediaPickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import stubs.server.ApiServer;

/**
 * The community editor as its leader opens it (the community screen's menu, "edit"): editing a community saves
 * it through PUT api/v1/community on the stand-in server and closes the screen; a round logo picked in the media
 * picker is uploaded first and saved with it; done stays shut while the name is shorter than three characters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class CommunityEditorTest {
    /**
     * Taken from the app's component after signing in; its API is called directly, outside the
     * screens, both to create communities and to read them back.
     */
    private CommunityRepository2 repository;
    private CommunityEditorActivity activity;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        signInApp(login("owner@example.com"), true);
        repository = ((VentiApp) RuntimeEnvironment.getApplication()).component.communityRepositoryProvider.get();
        // frames one per 16 ms of the looper's clock, as on a device (the community screen's app bar, see CommunityScreenTest)
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @After
    public void tearDown() {
        // Closes the screens ServerTestSupport.open started while the server is still up; only
        // then does the server stop and the static tracker get cleared.
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    private CommunityMeta createCommunity(String name, String description) {
        // blockingGet waits for the API's reply, so the community exists on the server before any
        // screen asks for it; the returned meta carries the id that the screens and read-backs
        // use.
        return repository.getCommunityApi().createCommunity(new CommunityCreateReq(name, 0, "", "", description))
                .blockingGet().getResult().getCommunity();
    }

    /** The community screen's menu, then "edit", as the leader opens the editor. */
    private void open(CommunityMeta meta) throws Exception {
        // A bare Activity gives CommunityLauncher a context to start from; the intent it starts is
        // read back from that activity's shadow and opened as a real activity.
        Activity home = ServerTestSupport.open(Activity.class, null).get();
        CommunityActivity.CommunityLauncher.launch(home, meta.getCommunityId(), null, HomeReferrer.SEARCH_END);
        CommunityActivity community = ServerTestSupport.open(CommunityActivity.class, shadowOf(home).getNextStartedActivity()).get();
        CommunityFragment screen = (CommunityFragment) community.getSupportFragmentManager().findFragmentByTag("communityfragment");
        waitFor(() -> !screen.tabFragments.isEmpty());
        community.findViewById(io.venti.R.id.fr_community_title_bar_dot_click).performClick();
        // The menu dialog appears asynchronously; menu() returns null until a CommonDialogFragment
        // with a view exists, and waitFor polls that.
        waitFor(() -> menu(screen) != null);
        RecyclerView items = menu(screen).requireView().findViewById(ResourceIds.fr_common_dialog_rv);
        // A RecyclerView has no children until it is measured and laid out, so layout must run
        // before getChildAt(0), the menu's first item, which starts the editor.
        layout(items);
        items.getChildAt(0).performClick();
        // The editor is started for a result, so its intent comes from the started-for-result
        // queue; idling the main looper after opening it runs its pending setup.
        ShadowActivity.IntentForResult editor = shadowOf(community).getNextStartedActivityForResult();
        activity = ServerTestSupport.open(CommunityEditorActivity.class, editor.intent).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first child fragment of the screen that is a CommonDialogFragment with a view,
     * or null if none is shown yet; a dialog fragment without a view does not count.
     */
    private static CommonDialogFragment menu(Fragment screen) {
        for (Fragment f : screen.getChildFragmentManager().getFragments()) {
            if (f instanceof CommonDialogFragment && f.getView() != null) {
                return (CommonDialogFragment) f;
            }
        }
        return null;
    }

    private CommunityEditTextView field(int id) {
        return (CommunityEditTextView) activity.findViewById(id);
    }

    @Test
    public void editingACommunitySavesItOnTheServerAndClosesTheScreen() throws Exception {
        CommunityMeta meta = createCommunity("Cats", "all cats");
        open(meta);
        // The form starts out filled from the server's copy of the community.
        assertEquals("Cats", field(ResourceIds.fr_community_editor_edit_title).getCurrentText());
        assertEquals("all cats", field(ResourceIds.fr_community_editor_edit_desc).getCurrentText());

        field(ResourceIds.fr_community_editor_edit_desc).getEditText().setText("only black cats");
        activity.findViewById(ResourceIds.fr_community_editor_done).performClick();
        // Saving is asynchronous; waitFor returns without failing when its condition stays false,
        // which is why isFinishing is asserted again after it.
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        CommunityMeta saved = repository.getCommunityApi().getCommunityInfo(meta.getCommunityId())
                .blockingGet().getResult().getCommunity();
        // The name was left untouched and is saved unchanged alongside the new description.
        assertEquals("Cats", saved.getCommunityName());
        assertEquals("only black cats", saved.getDescription());
    }

    @Test
    public void aPickedRoundLogoIsUploadedAndSavedWithTheCommunity() throws Exception {
        CommunityMeta meta = createCommunity("Birds", "all birds");
        open(meta);
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logo.jpg");
        // Only the file's name and its presence matter to the checks below, not these four bytes.
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[] {1, 2, 3, 4});
        }
        // The item's path and uri point at the file just written, and its last argument, 4, equals
        // the number of bytes written.
        ImageItem item = new ImageItem("logo.jpg", Uri.fromFile(picked), picked.getPath(), "image/jpeg", 0L, 4);
        // Granted before the round logo is tapped, because that tap is what launches the picker
        // read on the next lines.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(ResourceIds.fr_community_editor_round).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // what the media picker hands back for the round logo
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("key_media_picked_item", item));

        activity.findViewById(ResourceIds.fr_community_editor_done).performClick();
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        CommunityMeta saved = repository.getCommunityApi().getCommunityInfo(meta.getCommunityId())
                .blockingGet().getResult().getCommunity();
        // The saved path is expected to keep the file name, which ties the saved round logo to the
        // picked file.
        assertTrue(saved.getRoundLogoImagePath() != null && saved.getRoundLogoImagePath().contains("logo.jpg"));
        // A null background path and an empty one count alike: either means no background was set.
        assertEquals("", saved.getBackgroundImagePath() == null ? "" : saved.getBackgroundImagePath());
    }

    @Test
    public void doneIsIgnoredWhileTheNameIsShorterThanThreeCharacters() throws Exception {
        CommunityMeta meta = createCommunity("Dogs", "all dogs");
        open(meta);
        View done = activity.findViewById(ResourceIds.fr_community_editor_done);

        // "Do" has two characters, one short of the three the done button needs.
        field(ResourceIds.fr_community_editor_edit_title).getEditText().setText("Do");
        done.performClick();
        // Here waitFor only gives a save time to happen; after it gives up, the screen must still
        // be open.
        waitFor(activity::isFinishing);

        assertFalse(activity.isFinishing());
        // The server still has the original name, so nothing was sent.
        assertEquals("Dogs", repository.getCommunityApi().getCommunityInfo(meta.getCommunityId())
                .blockingGet().getResult().getCommunity().getCommunityName());
    }
}
