/*
 * Joins sign-in and the my tab into one flow against a local API server. The test first uses the
 * server directly: it asks for a login code, logs in with the mailed code, creates a community and
 * posts two videos. It then starts MainActivity and waits for the main tabs. It saves the login
 * into the app's user store, opens the my tab and reads the posts from the content list's adapter.
 * Finally it clicks the edit button and checks which activity was asked to start. The local
 * `waitFor` and `post` helpers poll the main looper and wrap the server's JSON result.
 */
package app.profile;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.account.UserRole;
import app.account.UserStore;
import app.constant.LoginType;
import app.content.page.ContentListAdapter;
import app.content.page.ContentListFragment;
import app.home.MainTabFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.venti.VentiApp;
import io.venti.data.content.ContentMeta;
import io.venti.data.user.AuthToken;
import io.venti.presentation.main.MainActivity;
import io.venti.presentation.user.UserProfileEditorActivity;
import io.venti.push.VentiFirebaseMessagingService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * Job 1, my page, as the program joins it: the app starts, the user signs in, the my tab shows the user's posts
 * (ContentListFragment MY_LIST, GET api/v2/user/my/content/list) and its edit button opens the profile editor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class MyPageContentsTest {
    /**
     * Kept so `post` can build URLs against this run's server address.
     */
    private ApiServer server;
    /**
     * The controller of the MainActivity this test starts, held for the length of the test.
     */
    private ActivityController<MainActivity> home;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void stopServer() {
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void myPageListsMyPostsAndItsEditButtonOpensTheEditor() throws Exception {
        // Asks the server to mail a login code; the server records it so `ApiServer.mailedCode`
        // can hand it back on the next line.
        post(null, "api/v1/user/login/generate/code", "{\"email\":\"me@venti.test\"}");
        JsonObject login = post(null, "api/v1/user/login",
                "{\"email\":\"me@venti.test\",\"loginCode\":\"" + ApiServer.mailedCode("me@venti.test") + "\"}");
        // The login result holds both the token used for the server calls and the userId saved
        // into the app below.
        String token = login.getAsJsonObject("authToken").get("token").getAsString();
        // The new community's id ties both posts to it; communityType 0 and an empty description
        // are all the request carries.
        long communityId = post(token, "api/v1/community", "{\"communityName\":\"Mine\",\"communityType\":0,\"description\":\"\"}")
                .getAsJsonObject("community").get("communityId").getAsLong();
        // The two descriptions, "first" and "second", are what the list check below looks for.
        post(token, "api/v1/content", "{\"communityId\":" + communityId + ",\"videoPath\":\"v/1.mp4\",\"description\":\"first\"}");
        post(token, "api/v1/content", "{\"communityId\":" + communityId + ",\"videoPath\":\"v/2.mp4\",\"description\":\"second\"}");

        // the start signs the app in as a guest; the user signs in once the main tabs show
        Robolectric.setupService(VentiFirebaseMessagingService.class).onNewToken("fcm-token-1");
        home = open(MainActivity.class, null);
        MainActivity main = home.get();
        // The main tabs are added asynchronously, so the test waits for the fragment tagged
        // "mainFragment" before signing in.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("mainFragment") instanceof MainTabFragment);
        UserStore store = ((VentiApp) RuntimeEnvironment.getApplication()).component.userStoreProvider.get();
        // Writes userId, token, the USER role code and the EMAIL login type into the store; from
        // here the app acts as the signed-in user.
        store.saveLogin(login.get("userId").getAsLong(), new AuthToken(token, "refresh"), UserRole.USER.code, true, LoginType.EMAIL);

        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag("mainFragment");
        tabs.requireView().findViewById(ResourceIds.main_bottom_my_click).performClick();
        // Both must exist: the my page with its view, and the contents list it adds under the tag
        // "myProfileContents".
        waitFor(() -> myPage(tabs) != null && myPage(tabs).getChildFragmentManager().findFragmentByTag("myProfileContents") != null);
        MyProfileFragment myPage = myPage(tabs);
        ContentListFragment contents = (ContentListFragment) myPage.getChildFragmentManager().findFragmentByTag("myProfileContents");
        // `getView` is checked first because `adapter` calls `requireView`, which throws while the
        // fragment has no view.
        waitFor(() -> contents.getView() != null && adapter(contents) != null && adapter(contents).getItemCount() == 2);
        List<String> shown = new ArrayList<>();
        // The list order is not fixed here, so the descriptions are collected and checked with
        // `contains`.
        for (ContentMeta meta : adapter(contents).items) {
            shown.add(meta.getDescription());
        }
        assertEquals(2, shown.size());
        assertTrue(shown.contains("first") && shown.contains("second"));

        myPage.requireView().findViewById(ResourceIds.layout_user_profile_behave_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the started intent instead of launching the activity, so only its
        // target class is checked.
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(UserProfileEditorActivity.class.getName(), editor.getComponent().getClassName());
    }

    /**
     * Returns the first MyProfileFragment under the tabs that has a view, or null while none has
     * one yet, which keeps `waitFor` polling.
     */
    private static MyProfileFragment myPage(Fragment tabs) {
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page instanceof MyProfileFragment && page.getView() != null) {
                return (MyProfileFragment) page;
            }
        }
        return null;
    }

    private static ContentListAdapter adapter(ContentListFragment contents) {
        // The returned adapter is null until the list has one; the cast throws if it is of another
        // type.
        RecyclerView list = contents.requireView().findViewById(io.venti.R.id.fr_content_list_rv);
        return (ContentListAdapter) list.getAdapter();
    }

    /**
     * Polls up to 200 times at 25 ms, about five seconds, idling the main looper each round so
     * posted work runs. The final assertion checks the condition once more and fails the test if
     * it never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Posts JSON to the server's URL plus "/" plus `path`, so paths are given without a leading
     * slash. A bearer header is added only when `auth` is non-null.
     */
    private JsonObject post(String auth, String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(server.url + "/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (auth != null) {
            request.header("Authorization", "Bearer " + auth);
        }
        // The response is closed by try-with-resources. The method returns the body's "result"
        // object, which is null when the body has none.
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("result");
        }
    }
}
