/*
 * Helpers shared by the screen tests, all static and all run on the test thread. Direct calls to
 * ApiServer use their own OkHttp client, so they never show up in the app's dispatcher that
 * awaitAppCalls watches. Screen helpers open activities through open(), which records each
 * controller so that closeOpened can tear them down in @After. Waits move the main looper's clock
 * in 25 ms steps alongside real sleeps, so Rx timers and posted delays keep pace. A wait that runs
 * out returns without failing, so callers assert what they need afterwards.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import app.ResourceIds;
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
import app.entercode.EmailLoginFragment;
import app.entercode.LoginDialogFragment;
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
import java.util.ArrayList;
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
    /**
     * Every controller from open() since the last closeOpened; it is static, so it must be cleared
     * between tests.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private ServerTestSupport() {
    }

    /** An activity built and set up as the system starts it from this intent (null: its launch intent), kept for closeOpened(). */
    public static <A extends Activity> ActivityController<A> open(Class<A> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible before
        // the controller is recorded.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller;
    }

    /**
     * Closes what the test opened that is still open (pause, stop, destroy), the newest first: each test's @After calls it
     * before the server stops, so that no live screen lays out, or takes a late answer, in the next test.
     */
    public static void closeOpened() {
        // Goes from the end so that a screen opened over another is closed before the one beneath
        // it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).close();
        }
        // Emptied even though the controllers are closed, so the next test starts with no entries.
        opened.clear();
        // Runs what the destroy steps posted, so it does not run during the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in on the stand-in server with the code it "mailed" to this address; returns the login result. */
    public static JsonObject login(String email) throws IOException {
        // The answer to the code request is ignored; call is synchronous, so the code exists on
        // the server before mailedCode reads it.
        post(null, "api/v1/user/login/generate/code", "{\"email\":\"" + email + "\"}");
        return post(null, "api/v1/user/login", "{\"email\":\"" + email + "\",\"loginCode\":\"" + ApiServer.mailedCode(email) + "\"}");
    }

    /** The access token of a login result. */
    public static String token(JsonObject login) {
        // Reads result.authToken.token; a login result without authToken ends in a
        // NullPointerException here.
        return login.getAsJsonObject("authToken").get("token").getAsString();
    }

    /**
     * The app (VentiApp's UserStore) signed in as this login, as the login sheet saves it; keepProfile as
     * UserStore.saveLogin takes it.
     */
    public static UserStore signInApp(JsonObject login, boolean keepProfile) {
        // The same UserStore instance the app's component hands to its screens, so the running app
        // sees this session.
        UserStore userStore = ((VentiApp) RuntimeEnvironment.getApplication()).component.userStoreProvider.get();
        JsonObject authToken = login.getAsJsonObject("authToken");
        // userId is read as a long and userType as an int, straight from the login result, and
        // stored with the e-mail login type.
        userStore.saveLogin(login.get("userId").getAsLong(), new AuthToken(authToken.get("token").getAsString(),
                authToken.get("refreshToken").getAsString()), login.get("userType").getAsInt(), keepProfile, LoginType.EMAIL);
        return userStore;
    }

    /** The write tab's login sheet, as a guest's tap on the write tab of the main tabs opens it (null if none opened). */
    public static LoginDialogFragment openLoginSheet(Fragment tabs) {
        // The click runs its handler at once; idling the looper commits the fragment transaction
        // so the tag lookup can find the sheet.
        tabs.requireView().findViewById(ResourceIds.main_bottom_write_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (LoginDialogFragment) tabs.getChildFragmentManager().findFragmentByTag("loginFragment");
    }

    /** The sheet's e-mail page, opened by its e-mail button. */
    public static EmailLoginFragment emailPage(LoginDialogFragment sheet) {
        // findCachedView is the sheet's own lookup; the idle commits the page's transaction before
        // the tag lookup.
        sheet.findCachedView(ResourceIds.fr_login_email).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (EmailLoginFragment) sheet.getChildFragmentManager().findFragmentByTag("loginEmailFragment");
    }

    /** The address typed into the e-mail page and sent; waits until the page shows the code field. */
    public static void askCode(EmailLoginFragment page, String email) throws InterruptedException {
        ((EditText) page.requireView().findViewById(ResourceIds.fr_login_enter_email)).setText(email);
        // The address is set before the send click because the click reads the field.
        page.requireView().findViewById(ResourceIds.fr_login_enter_email_send).performClick();
        // At most 5 s; if the code field never shows, this returns anyway and the caller's next
        // step fails.
        waitFor(() -> page.requireView().findViewById(ResourceIds.fr_login_enter_code_layout).getVisibility() == View.VISIBLE);
    }

    /** The code typed into the e-mail page's code field and sent. */
    public static void sendCode(EmailLoginFragment page, String code) {
        ((EditText) page.requireView().findViewById(ResourceIds.fr_login_enter_code)).setText(code);
        // Does not wait for the answer; callers wait for what they expect.
        page.requireView().findViewById(ResourceIds.fr_login_enter_code_send).performClick();
    }

    /** A community of this name made by the token's user; returns its id. */
    public static long createCommunity(String token, String name) throws IOException {
        // The community is created with type 0, empty image paths and an empty description; only
        // its name varies.
        JsonObject result = post(token, "api/v1/community", "{\"communityName\":\"" + name
                + "\",\"communityType\":0,\"roundLogoImagePath\":\"\",\"backgroundImagePath\":\"\",\"description\":\"\"}");
        // The id is read from result.community.communityId of the answer.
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
        // The path is given without a leading slash and is joined to the host property with one;
        // GET and DELETE pass a null body, while POST needs json.
        Request.Builder request = new Request.Builder().url(System.getProperty(ApiServer.HOST_PROPERTY) + "/" + path)
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            // Without a token the request goes out with no Authorization header, as login and code
            // requests need.
            request.header("Authorization", "Bearer " + token);
        }
        // A new client per call keeps these requests apart from the app's client;
        // try-with-resources closes the response once the body is read.
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // Returns the answer's result member, or null when the answer has none.
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("result");
        }
    }

    /** Rx timers (debounce, delay) run in real time; the main looper's clock is moved along with them (at most 5 s). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms (5 s); the condition is checked first, so one that already
        // holds returns at once without moving the clock.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // idleFor advances the looper clock by the same 25 ms just slept and runs what fell
            // due, so delayed posts keep pace with real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    /** A second of the main looper's clock moved along with real time, for answers still on their way. */
    public static void settle() throws InterruptedException {
        // No early exit: always 40 rounds of 25 ms.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    /**
     * The start as on a first install (Firebase hands over the FCM token, MainActivity launches), waited for until
     * the splash has given way to the main tabs (at most 10 s).
     */
    public static ActivityController<MainActivity> startToMainTabs() throws InterruptedException {
        // The FCM token is handed over before MainActivity opens, so the start already has it;
        // tests later expect this exact value.
        Robolectric.setupService(VentiFirebaseMessagingService.class).onNewToken("fcm-token-1");
        ActivityController<MainActivity> home = open(MainActivity.class, null);
        MainActivity main = home.get();
        // Up to 200 polls of 50 ms (10 s) for the mainFragment tag to hold a MainTabFragment;
        // idle() runs only what is due without moving the clock, and the loop returns even if the
        // tabs never appear.
        for (int i = 0; i < 200 && !(main.getSupportFragmentManager().findFragmentByTag("mainFragment") instanceof MainTabFragment); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return home;
    }

    /** The settings page as a user opens it from the main tabs (the my tab, then its settings button), its loads answered. */
    public static app.home.SettingFragment openSettings(ActivityController<MainActivity> home) throws InterruptedException {
        // The tabs are found by the mainFragment tag, which startToMainTabs waited for.
        Fragment tabs = home.get().getSupportFragmentManager().findFragmentByTag("mainFragment");
        tabs.requireView().findViewById(ResourceIds.main_bottom_my_click).performClick();
        // The profile page counts only once its view exists, so its settings button can be
        // clicked.
        waitFor(() -> shownPage(tabs, app.profile.MyProfileFragment.class) != null);
        shownPage(tabs, app.profile.MyProfileFragment.class).requireView().findViewById(ResourceIds.fr_my_profile_setting).performClick();
        waitFor(() -> shownPage(tabs, app.home.SettingFragment.class) != null);
        // The settings page's own loads answer before it is returned, so a caller sees it as a
        // user would before tapping.
        awaitAppCalls();
        return shownPage(tabs, app.home.SettingFragment.class);
    }

    /**
     * Waits until the app's API client (AppComponent's ApiClientBuilder) has no call queued or running, then runs what
     * their answers posted to the main looper: the screen's own loads have answered, as a user sees before tapping.
     */
    public static void awaitAppCalls() throws InterruptedException {
        // The dispatcher belongs to the app's OkHttp client, reached through Retrofit's call
        // factory, so only the app's calls are counted.
        okhttp3.Dispatcher calls = ((OkHttpClient) ((VentiApp) RuntimeEnvironment.getApplication()).component
                .apiClientBuilderProvider.get().retrofitApi.callFactory()).dispatcher();
        // Both counts are read each 25 ms round for up to 5 s; the final idle runs what the
        // answers posted.
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first child of the tabs with the given type and a view; pages without a view are
     * skipped, and it returns null if none matches.
     */
    private static <T extends Fragment> T shownPage(Fragment tabs, Class<T> type) {
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page) && page.getView() != null) {
                return type.cast(page);
            }
        }
        return null;
    }

    /** Lays a list out on a 1080 x 1920 screen, so that its rows exist. */
    public static void layout(RecyclerView list) {
        // EXACTLY specs force the list to 1080 by 1920 whatever its layout params, so rows are
        // bound without a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // After layout only rows that fit in the 1920 px height have view holders.
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * A new post's editor (creation mode) as a writer with a community of theirs ("Boats") opens it from the app's
     * start: signed in once the main tabs show, the write button; its media source book shown.
     */
    public static ContentEditorActivity openNewPostEditor() throws IOException, InterruptedException {
        // The writer and the community are made on the server before the app starts, so the editor
        // finds the community once it loads.
        JsonObject writer = login("writer@example.com");
        createCommunity(token(writer), "Boats");
        ActivityController<MainActivity> home = startToMainTabs();
        // Signing in after the tabs show replaces the guest session the start made.
        signInApp(writer, true);
        MainActivity main = home.get();
        main.getSupportFragmentManager().findFragmentByTag("mainFragment").requireView()
                .findViewById(ResourceIds.main_bottom_write_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the editor intent rather than launching it, so the test opens the
        // editor itself from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Home is paused and stopped as a covered activity would be, but stays in the opened list
        // for closeOpened.
        home.pause().stop();
        ContentEditorActivity activity = open(ContentEditorActivity.class, intent).get();
        // Runs what the editor posted while it was set up, so its first page is shown on return.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The fragment the editor's nav host shows. */
    public static Fragment shown(ContentEditorActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.activity_content_nav_host);
        // The nav host's primary navigation fragment is the destination currently shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The shown content grid (ContentListFragment) of this rule among the fragments under fm, or null. */
    public static ContentListFragment grid(FragmentManager fm, ContentListType rule) {
        // Depth-first: each fragment is checked, then its children, and the first match in
        // fragment order is returned.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof ContentListFragment && f.getView() != null && ((ContentListFragment) f).getFeedRule() == rule) {
                return (ContentListFragment) f;
            }
            // isAdded guards getChildFragmentManager, which throws for a fragment that is not
            // attached.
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
        // Waits up to 5 s until the adapter has more than index items; the index must also fall
        // among the rows laid out at 1920 px, or no view holder exists to click.
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > index);
        layout(cards);
        cards.findViewHolderForAdapterPosition(index).itemView.performClick();
        // The card's click records a started intent on the grid's activity, which is opened as
        // content end.
        return open(ContentEndActivity.class, shadowOf(grid.requireActivity()).getNextStartedActivity());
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
        // Frame pacing is switched on before the community screen opens, so it never lays out
        // unpaced.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        CommunityActivity.CommunityLauncher.launch(from, communityId, null, HomeReferrer.HOME_COMMUNITY_LIST);
        ActivityController<CommunityActivity> community = open(CommunityActivity.class, shadowOf(from).getNextStartedActivity());
        // A one-slot array lets the lambda keep the grid it found, since a lambda can only capture
        // effectively final locals.
        ContentListFragment[] grid = new ContentListFragment[1];
        // The grid is looked up again on every poll, because it appears only after the screen's
        // fragments are added; the wait also needs the content's card to be loaded.
        waitFor(() -> (grid[0] = grid(community.get().getSupportFragmentManager(), ContentListType.COMM_RECENT)) != null
                && cardOf(grid[0], contentId) >= 0);
        // cardOf is called again because the position is not kept from the wait.
        ActivityController<ContentEndActivity> end = tapCard(grid[0], cardOf(grid[0], contentId));
        // The community screen is destroyed before pacing is lifted, so its listener is gone when
        // frames are unpaced again.
        community.pause().stop().destroy();
        ShadowChoreographer.setPaused(false);
        return end;
    }

    /** The position of this content's card in a grid, or -1. */
    private static int cardOf(ContentListFragment grid, long contentId) {
        // Reads the adapter's items list directly, so the position matches what the adapter holds
        // right now.
        List<? extends ContentMeta> cards = ((ContentListAdapter) ((RecyclerView) grid.requireView().findViewById(R.id.fr_content_list_rv))
                .getAdapter()).items;
        // A linear scan that returns the first card with this id.
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getContentId() == contentId) {
                return i;
            }
        }
        return -1;
    }

    /** The screen content end shows (ContentEndFragment), or null. */
    public static ContentEndFragment endFragment(ContentEndActivity end) {
        // Only top-level fragments are searched; the first ContentEndFragment wins.
        for (Fragment fragment : end.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ContentEndFragment) {
                return (ContentEndFragment) fragment;
            }
        }
        return null;
    }

    /** The page of this content in content end's book, once its view is made and its info is in; or null. */
    public static ContentPageFragment contentPage(ContentEndActivity end, long contentId) {
        // A missing end fragment or a non-book child gives an empty list, so the loops simply find
        // nothing.
        for (Fragment book : endFragment(end) != null ? endFragment(end).getChildFragmentManager().getFragments()
                : Collections.<Fragment>emptyList()) {
            for (Fragment page : book instanceof ContentBookFragment ? book.getChildFragmentManager().getFragments()
                    : Collections.<Fragment>emptyList()) {
                // A page counts only when it has a view, its key_content_meta argument has this id
                // and its view model's contentInfo is loaded; any other page is skipped.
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
        // A ClassCastException here means the nav host is showing some other destination.
        return (MediaSourceBookFragment) shown(activity);
    }
}
