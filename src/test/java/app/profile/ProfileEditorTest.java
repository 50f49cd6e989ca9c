/*
 * Checks the profile editor's jobs against a local API server. Setup logs a user in on the server
 * and signs the app in, keeping the token and the app's user store. Each test either opens
 * UserProfileEditorActivity the way my page starts it, or opens the text editor directly with the
 * same extras. It then drives the views. The results are checked three ways: the intent handed
 * back, the server's `api/v2/user/my` record read through `my`, and the local user store. Intents
 * asked for with a result are read from Robolectric's record, opened by hand, and their results
 * fed back with `receiveResult`.
 */
package app.profile;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.get;
import static app.ServerTestSupport.login;
import static app.ServerTestSupport.signInApp;
import static app.ServerTestSupport.token;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ResourceIds;
import app.ServerTestSupport;
import app.account.UserStore;
import app.common.ui.CommonDialogFragment;
import app.media.ImageItem;

import com.google.gson.JsonObject;

import io.venti.R;
import io.venti.VentiApp;
import io.venti.presentation.editor.MediaPickerActivity;
import io.venti.presentation.user.UserProfileEditorActivity;
import io.venti.presentation.user.UserProfileEditorItemView;
import io.venti.presentation.user.UserProfileTextEditorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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
 * Job 2, edit my profile, as the program joins it: my page's edit button opens UserProfileEditorActivity, whose
 * rows open UserProfileTextEditorActivity for the username, nickname or bio (checked with the stand-in server
 * while typing, then saved), and whose avatar offers "select photo" (the media picker, POST /upload, PUT
 * api/v1/user/profile) and "delete photo" (DELETE api/v1/user/profile).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class ProfileEditorTest {
    /**
     * The app's user store returned by `signInApp`, read to check that saved values also reach the
     * local prefs.
     */
    private UserStore store;
    /**
     * The signed-in user's bearer token, used by `my` to read the server's copy of the profile.
     */
    private String token;

    /**
     * Returns the started activity rather than its controller, which is all these tests need.
     */
    private <A extends Activity> A open(Class<A> type, Intent intent) {
        return ServerTestSupport.open(type, intent).get();
    }

    @Before
    public void signIn() throws Exception {
        ApiServer.start();
        JsonObject login = login("me@venti.test");
        token = token(login);
        // The `true` argument is passed through to `signInApp` unchanged.
        store = signInApp(login, true);
    }

    @After
    public void stopServer() {
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void myPagesEditButtonOpensTheEditorWhereAVerifiedUsernameIsSaved() throws Exception {
        Activity editor = openEditorFromMyPage();
        UserProfileEditorItemView usernameRow = editor.findViewById(ResourceIds.fr_user_profile_editor_user_name_item);
        // The row loads its value asynchronously, so the server's current username is read first
        // and the test waits until the row shows it.
        String oldUsername = my().get("username").getAsString();
        waitFor(() -> oldUsername.equals(usernameRow.getValue()));
        assertEquals(oldUsername, usernameRow.getValue());

        usernameRow.performClick();
        // Robolectric records the for-result start instead of launching it; the test opens the
        // text editor itself with the recorded intent.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(UserProfileTextEditorActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(FieldLengthLimit.USERNAME, request.intent.getSerializableExtra("key_edit_type"));
        assertEquals(oldUsername, request.intent.getStringExtra("key_current_text"));

        Activity textEditor = open(UserProfileTextEditorActivity.class, request.intent);
        View done = textEditor.findViewById(ResourceIds.fr_user_profile_text_editor_titlebar_done);
        ((EditText) textEditor.findViewById(ResourceIds.fr_user_profile_text_editor_editor)).setText("mina_k");
        // Done becomes clickable only after the typed text has been checked, so the test polls for
        // it rather than clicking at once.
        waitFor(done::isClickable);
        // The state line shows the `nickname_ok` string even while a username is edited.
        assertEquals(textEditor.getString(R.string.nickname_ok), text(textEditor, ResourceIds.fr_user_profile_text_editor_state));
        done.performClick();
        waitFor(textEditor::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(textEditor).getResultCode());
        Intent result = shadowOf(textEditor).getResultIntent();
        assertEquals("mina_k", result.getStringExtra("key_result_text"));
        // The server and the local prefs must both hold the new name before the result is handed
        // back to the editor screen.
        assertEquals("mina_k", my().get("username").getAsString());
        assertEquals("mina_k", store.getUserPrefs().getUsername().get());
        // Feeds the text editor's result back as Android would on return; the username row is
        // checked straight after, with no wait.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals("mina_k", usernameRow.getValue());
    }

    @Test
    public void aUsernameTheServerRefusesKeepsDoneOffAndTooLongTextIsCut() throws Exception {
        // Starts from an empty current text, so nothing is prefilled.
        Activity textEditor = openTextEditor(FieldLengthLimit.USERNAME, "");
        EditText editor = textEditor.findViewById(ResourceIds.fr_user_profile_text_editor_editor);
        View done = textEditor.findViewById(ResourceIds.fr_user_profile_text_editor_titlebar_done);

        editor.setText("Not Allowed!");
        // Waits for any verdict on the text, then checks that done stayed off and that the verdict
        // is not the accepted one.
        waitFor(() -> !text(textEditor, ResourceIds.fr_user_profile_text_editor_state).isEmpty());
        assertFalse(done.isClickable());
        assertFalse(text(textEditor, ResourceIds.fr_user_profile_text_editor_state).equals(textEditor.getString(R.string.nickname_ok)));

        // "Not Allowed!" is 12 characters against the username's limit of 15.
        assertEquals("12/15", text(textEditor, ResourceIds.fr_user_profile_text_editor_length));

        // 20 characters: the editor keeps the username's 15
        editor.setText("abcdefghijklmnopqrst");
        // Setting 20 characters keeps the first 15, "a" through "o"; the cut happens on `setText`
        // with no wait.
        assertEquals("abcdefghijklmno", editor.getText().toString());
    }

    @Test
    public void aChangedNicknameIsVerifiedSavedAndShownOnTheEditor() throws Exception {
        Activity editor = openEditorFromMyPage();
        UserProfileEditorItemView nicknameRow = editor.findViewById(ResourceIds.fr_user_profile_editor_nickname_item);
        String oldNickname = my().get("nickname").getAsString();
        waitFor(() -> oldNickname.equals(nicknameRow.getValue()));
        nicknameRow.performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        // The nickname row passes the NICKNAME limit in the same extra the username row uses for
        // USERNAME.
        assertEquals(FieldLengthLimit.NICKNAME, request.intent.getSerializableExtra("key_edit_type"));

        Activity textEditor = open(UserProfileTextEditorActivity.class, request.intent);
        View done = textEditor.findViewById(ResourceIds.fr_user_profile_text_editor_titlebar_done);
        ((EditText) textEditor.findViewById(ResourceIds.fr_user_profile_text_editor_editor)).setText("Mina");
        waitFor(done::isClickable);
        done.performClick();
        waitFor(textEditor::isFinishing);

        assertEquals("Mina", shadowOf(textEditor).getResultIntent().getStringExtra("key_result_text"));
        assertEquals("Mina", my().get("nickname").getAsString());
        assertEquals("Mina", store.getNickname());
        // the editor screen shows the nickname the text editor hands back
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(textEditor).getResultIntent());
        // Unlike the username row, the nickname row is waited for after the result is handed back.
        waitFor(() -> "Mina".equals(nicknameRow.getValue()));
        assertEquals("Mina", nicknameRow.getValue());
    }

    @Test
    public void theBioKeepsFiveLinesAndIsSaved() throws Exception {
        Activity textEditor = openTextEditor(FieldLengthLimit.BIO, "");
        EditText editor = textEditor.findViewById(ResourceIds.fr_user_profile_text_editor_editor);
        View done = textEditor.findViewById(ResourceIds.fr_user_profile_text_editor_titlebar_done);

        // Five lines hold four line breaks, the most the bio keeps.
        editor.setText("a\nb\nc\nd\ne");
        // a fifth line break is taken back at once
        editor.append("\n");
        assertEquals("a\nb\nc\nd\ne", editor.getText().toString());
        // and a pasted sixth line is cut off at that break
        editor.setText("a\nb\nc\nd\ne\nfg");
        assertEquals("a\nb\nc\nd\ne", editor.getText().toString());
        // a bio needs no server check: done turns on once typing pauses
        waitFor(done::isClickable);
        done.performClick();
        waitFor(textEditor::isFinishing);

        assertEquals("a\nb\nc\nd\ne", shadowOf(textEditor).getResultIntent().getStringExtra("key_result_text"));
        // The server keeps the bio under userBio, line breaks included.
        assertEquals("a\nb\nc\nd\ne", my().get("userBio").getAsString());
    }

    @Test
    public void aPickedPhotoIsUploadedAndTheDeleteOptionRemovesIt() throws Exception {
        UserProfileEditorActivity editor = (UserProfileEditorActivity) openEditorFromMyPage();
        // The avatar options dialog is a child of this fragment, so `openAvatarOptions` searches
        // its child manager.
        Fragment screen = editor.getSupportFragmentManager().findFragmentByTag("userProfileEditorFragment");

        CommonDialogFragment options = openAvatarOptions(editor, screen);
        // Two options at first: select photo first, and delete photo second, as checked further
        // down.
        assertEquals(2, options.items.size());
        assertEquals(editor.getString(R.string.select_profile_photo), options.items.get(0).name);
        // The callback is invoked directly, and the looper idled, so the picker's start is
        // recorded before it is read.
        options.items.get(0).callback.invoke();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MediaPickerActivity.class.getName(), picker.intent.getComponent().getClassName());

        // A five-byte file in the app's cache dir is enough for the upload path. The 5 passed to
        // ImageItem below matches its length.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        ImageItem picked = new ImageItem("me.jpg", Uri.fromFile(photo), photo.getPath(), "image/jpeg", 0L, 5);
        // The picked item goes back under the "key_media_picked_item" extra. The editor then
        // uploads it and updates the profile, which the waits below follow on the server and in
        // the store.
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("key_media_picked_item", picked));
        waitFor(() -> !my().get("userProfileImagePath").getAsString().isEmpty());
        String uploaded = my().get("userProfileImagePath").getAsString();
        // The uploaded path is served under /files/, and the same path must reach the local prefs.
        assertTrue(uploaded.startsWith("/files/"));
        waitFor(() -> uploaded.equals(store.getUserPrefs().getProfilePath().get()));
        assertEquals(uploaded, store.getUserPrefs().getProfilePath().get());

        // Dismissing and idling first keeps the next tag lookup from finding the old, dismissed
        // dialog.
        options.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        options = openAvatarOptions(editor, screen);
        assertEquals(editor.getString(R.string.delete_profile_photo), options.items.get(1).name);
        options.items.get(1).callback.invoke();
        // Deleting clears the server's path to an empty string, and the local prefs follow it.
        waitFor(() -> my().get("userProfileImagePath").getAsString().isEmpty());
        assertEquals("", my().get("userProfileImagePath").getAsString());
        waitFor(() -> store.getUserPrefs().getProfilePath().get().isEmpty());

        // with no photo left, the options offer only "select photo"
        options.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, openAvatarOptions(editor, screen).items.size());
    }

    /**
     * Clicks the avatar, runs the main looper, and returns the dialog tagged
     * "setting_save_dialog". The assertion fails the test if no dialog was shown.
     */
    private CommonDialogFragment openAvatarOptions(Activity editor, Fragment screen) {
        editor.findViewById(ResourceIds.fr_user_profile_editor_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommonDialogFragment options = (CommonDialogFragment) screen.getChildFragmentManager().findFragmentByTag("setting_save_dialog");
        assertNotNull(options);
        return options;
    }

    /**
     * The editor as my page's edit button opens it (UserProfileActionHandler: UserProfileEditorActivity.start with
     * the MYPAGE referrer). The page itself is not driven here: for a signed-in user it adds its list of my posts,
     * whose view model (ContentListViewModel) is still in pending/.
     */
    private Activity openEditorFromMyPage() {
        // A bare Activity is the caller of `start`, in the place of my page.
        Activity myPage = open(Activity.class, null);
        UserProfileEditorActivity.start(myPage, app.referrer.ProfileTabReferrer.MYPAGE);
        // `start` only asks for the editor; the recorded intent is checked and then opened by
        // hand.
        Intent intent = shadowOf(myPage).getNextStartedActivity();
        assertEquals(UserProfileEditorActivity.class.getName(), intent.getComponent().getClassName());
        Activity editor = open(UserProfileEditorActivity.class, intent);
        // Idling lets the editor's fragment attach and its first work run before rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /** The text editor as the editor screen's rows start it. */
    private Activity openTextEditor(FieldLengthLimit type, String current) {
        // Carries the same two extras the editor screen's rows put: the field's length limit and
        // the current text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileTextEditorActivity.class)
                .putExtra("key_edit_type", type).putExtra("key_current_text", current);
        Activity activity = open(UserProfileTextEditorActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads a TextView's text as a String; the cast throws if the id belongs to another view type.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private JsonObject my() {
        try {
            // IOException is wrapped unchecked, so callers, including the `waitFor` conditions,
            // need no throws clause.
            return get(token, "api/v2/user/my");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
