package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.community.contentbook.ContentBookFragment;
import app.content.page.ContentListAdapter;
import app.content.page.ContentListFragment;
import app.content.page.ContentListType;
import app.content.page.ContentPageFragment;
import app.contentend.ContentEndFragment;
import app.event.content.ContentEndType;
import app.referrer.HomeReferrer;
import app.home.MainTabFragment;
import io.venti.R;
import io.venti.presentation.editor.ContentEditorActivity;
import io.venti.presentation.editor.MediaSourceBookFragment;

import app.account.UserStore;
import app.constant.LoginType;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.venti.VentiApp;
import io.venti.data.content.ContentMeta;
import io.venti.data.user.AuthToken;
import io.venti.presentation.community.CommunityActivity;
import io.venti.presentation.content.end.ContentEndActivity;
import io.venti.presentation.main.MainActivity;
import io.venti.push.VentiFirebaseMessagingService;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import stubs.server.ApiServer;

/**
 * What the screen tests share: calls to the stand-in server (started with ApiServer.start(), which points
 * venti.api.host at it) made the way the app makes them, an e-mail sign-in there, the app signed in as that
 * user, the start up to the main tabs, and a wait that moves the main looper's clock along with real time.
 */
public final class ServerTestSupport {
    private ServerTestSupport() {
    }

    /** Signs in on the stand-in server with the code it "mailed" to this address; returns the login result. */
    public static JsonObject login(String email) throws IOException {
        post(null, "api/v1/user/login/generate/code", "{\"email\":\"" + email + "\"}");
        return post(null, "api/v1/user/login", "{\"email\":\"" + email + "\",\"loginCode\":\"" + ApiServer.mailedCode(email) + "\"}");
    }

    /** The access token of a login result. */
    public static String token(JsonObject login) {
        return login.getAsJsonObject("authToken").get("token").getAsString();
    }

    /**
     * The app (VentiApp's UserStore) signed in as this login, as the login sheet saves it; keepProfile as
     * UserStore.saveLogin takes it.
     */
    public static UserStore signInApp(JsonObject login, boolean keepProfile) {
        UserStore userStore = ((VentiApp) RuntimeEnvironment.getApplication()).component.userStoreProvider.get();
        JsonObject authToken = login.getAsJsonObject("authToken");
        userStore.saveLogin(login.get("userId").getAsLong(), new AuthToken(authToken.get("token").getAsString(),
                authToken.get("refreshToken").getAsString()), login.get("userType").getAsInt(), keepProfile, LoginType.EMAIL);
        return userStore;
    }

    /** A community of this name made by the token's user; returns its id. */
    public static long createCommunity(String token, String name) throws IOException {
        JsonObject result = post(token, "api/v1/community", "{\"communityName\":\"" + name
                + "\",\"communityType\":0,\"roundLogoImagePath\":\"\",\"backgroundImagePath\":\"\",\"description\":\"\"}");
        return result.getAsJsonObject("community").get("communityId").getAsLong();
    }

    public static JsonObject get(String token, String path) throws IOException {
        return call("GET", token, path, null);
    }

    public static JsonObject post(String token, String path, String json) throws IOException {
        return call("POST", token, path, json);
    }

    /** One call to the stand-in server (token null: no Authorization header); returns the answer's "result". */
    public static JsonObject call(String method, String token, String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(System.getProperty(ApiServer.HOST_PROPERTY) + "/" + path)
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("result");
        }
    }

    /** Rx timers (debounce, delay) run in real time; the main looper's clock is moved along with them (at most 5 s). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    /**
     * The start as on a first install (Firebase hands over the FCM token, MainActivity launches), waited for until
     * the splash has given way to the main tabs (at most 10 s).
     */
    public static ActivityController<MainActivity> startToMainTabs() throws InterruptedException {
        Robolectric.setupService(VentiFirebaseMessagingService.class).onNewToken("fcm-token-1");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        for (int i = 0; i < 200 && !(main.getSupportFragmentManager().findFragmentByTag("mainFragment") instanceof MainTabFragment); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return home;
    }

    /** Lays a list out on a 1080 x 1920 screen, so that its rows exist. */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * A new post's editor (creation mode) opened by a signed-in writer on a community of theirs, as the write
     * button opens it, with its media source book shown.
     */
    public static ContentEditorActivity openNewPostEditor() throws IOException {
        JsonObject writer = login("writer@example.com");
        long community = createCommunity(token(writer), "Boats");
        signInApp(writer, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentEditorActivity.class)
                .putExtra("creation_mode", true)
                .putExtra("community_id", community)
                .putExtra("key_referrer_channel", ContentEndType.OTHERS);
        ContentEditorActivity activity = Robolectric.buildActivity(ContentEditorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The fragment the editor's nav host shows. */
    public static Fragment shown(ContentEditorActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.activity_content_nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The shown content grid (ContentListFragment) of this rule among the fragments under fm, or null. */
    public static ContentListFragment grid(FragmentManager fm, ContentListType rule) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof ContentListFragment && f.getView() != null && ((ContentListFragment) f).getFeedRule() == rule) {
                return (ContentListFragment) f;
            }
            ContentListFragment inner = f.isAdded() ? grid(f.getChildFragmentManager(), rule) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** A user's tap on card `index` of a content grid, laid out on screen; content end from the intent it started. */
    public static ActivityController<ContentEndActivity> tapCard(ContentListFragment grid, int index) throws InterruptedException {
        RecyclerView cards = grid.requireView().findViewById(R.id.fr_content_list_rv);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > index);
        layout(cards);
        cards.findViewHolderForAdapterPosition(index).itemView.performClick();
        return Robolectric.buildActivity(ContentEndActivity.class, shadowOf(grid.requireActivity()).getNextStartedActivity()).setup();
    }

    /**
     * The community's screen as its launcher opens it from this activity, and content end from a tap on the card of
     * this content in the screen's recent grid. While the screen shows, frames come one per 16 ms of the looper's
     * clock, as on a device: its app bar listener asks for a new layout on every layout while the bar is expanded,
     * which unpaced frames never finish. Once content end covers it, the screen is closed (a covered activity lays
     * nothing out on a device; under Robolectric a stopped one still does, with that listener) and frames are unpaced
     * again.
     */
    public static ActivityController<ContentEndActivity> openFromCommunityGrid(Activity from, long communityId, long contentId)
            throws InterruptedException {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        CommunityActivity.CommunityLauncher.launch(from, communityId, null, HomeReferrer.HOME_COMMUNITY_LIST);
        ActivityController<CommunityActivity> community = Robolectric.buildActivity(CommunityActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();
        ContentListFragment[] grid = new ContentListFragment[1];
        waitFor(() -> (grid[0] = grid(community.get().getSupportFragmentManager(), ContentListType.COMM_RECENT)) != null
                && cardOf(grid[0], contentId) >= 0);
        ActivityController<ContentEndActivity> end = tapCard(grid[0], cardOf(grid[0], contentId));
        community.pause().stop().destroy();
        ShadowChoreographer.setPaused(false);
        return end;
    }

    /** The position of this content's card in a grid, or -1. */
    private static int cardOf(ContentListFragment grid, long contentId) {
        List<? extends ContentMeta> cards = ((ContentListAdapter) ((RecyclerView) grid.requireView().findViewById(R.id.fr_content_list_rv))
                .getAdapter()).items;
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getContentId() == contentId) {
                return i;
            }
        }
        return -1;
    }

    /** The screen content end shows (ContentEndFragment), or null. */
    public static ContentEndFragment endFragment(ContentEndActivity end) {
        for (Fragment fragment : end.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ContentEndFragment) {
                return (ContentEndFragment) fragment;
            }
        }
        return null;
    }

    /** The page of this content in content end's book, once its view is made and its info is in; or null. */
    public static ContentPageFragment contentPage(ContentEndActivity end, long contentId) {
        for (Fragment book : endFragment(end) != null ? endFragment(end).getChildFragmentManager().getFragments()
                : Collections.<Fragment>emptyList()) {
            for (Fragment page : book instanceof ContentBookFragment ? book.getChildFragmentManager().getFragments()
                    : Collections.<Fragment>emptyList()) {
                if (page instanceof ContentPageFragment && page.getView() != null
                        && ((ContentMeta) page.getArguments().getParcelable("key_content_meta")).getContentId() == contentId
                        && ((ContentPageFragment) page).getContentViewModel().contentInfo.getValue() != null) {
                    return (ContentPageFragment) page;
                }
            }
        }
        return null;
    }

    /** The editor's media source book. */
    public static MediaSourceBookFragment sourceBook(ContentEditorActivity activity) {
        return (MediaSourceBookFragment) shown(activity);
    }
}
