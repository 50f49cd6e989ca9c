package app.noti.adapter;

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
import app.constant.LoginType;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.venti.VentiApp;
import io.venti.data.user.AuthToken;
import io.venti.presentation.noti.NotiActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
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
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * The notification screen as the home page opens it (NavigationConsumer: an Intent for NotiActivity), with the
 * notifications that replies raise on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class NotiScreenTest {
    private ApiServer server;
    private final OkHttpClient http = new OkHttpClient();

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void listIsPagedRefreshedAndATapOpensTheContentAndMarksTheItemRead() throws Exception {
        JsonObject owner = login("owner@venti.test");
        long communityId = post(token(owner), "api/v1/community", "{\"communityName\":\"Noti\",\"communityType\":0,\"description\":\"\"}")
                .getAsJsonObject("community").get("communityId").getAsLong();
        long contentId = post(token(owner), "api/v1/content", "{\"communityId\":" + communityId + ",\"videoPath\":\"v/1.mp4\",\"description\":\"first\"}")
                .getAsJsonObject("content").get("contentId").getAsLong();
        String replier = token(login("replier@venti.test"));
        for (int i = 1; i <= 23; i++) {
            post(replier, "api/v1/reply", "{\"contentId\":" + contentId + ",\"talk\":\"reply " + i + "\"}");
        }
        UserStore userStore = signInApp(owner);
        userStore.setSettingThree(23);

        NotiActivity activity = Robolectric.buildActivity(NotiActivity.class, new Intent(RuntimeEnvironment.getApplication(), NotiActivity.class))
                .setup().get();
        NotiFragment fragment = fragment(activity);
        NotiViewModel viewModel = fragment.getNotiViewModel();
        waitFor(() -> viewModel.notiList.getValue() != null);
        assertEquals(20, viewModel.notiList.getValue().size());
        assertEquals(Integer.valueOf(0), userStore.userPrefs.getUnreadNotiCount().get());

        RecyclerView list = fragment.requireView().findViewById(ResourceIds.fr_noti_rv);
        layout(list);
        list.scrollToPosition(19);
        layout(list);
        int total = get(token(owner), "api/v1/notification/list?fromSeq=0&size=100").getAsJsonArray("notificationList").size();
        assertTrue(total > 20);
        waitFor(() -> viewModel.notiList.getValue().size() == total);
        assertEquals(total, viewModel.notiList.getValue().size());

        post(replier, "api/v1/reply", "{\"contentId\":" + contentId + ",\"talk\":\"one more\"}");
        refresh(fragment.requireView().findViewById(ResourceIds.fr_noti_refresh));
        waitFor(() -> viewModel.notiList.getValue().size() == 20 && viewModel.notiList.getValue().get(0).getBodyMessage().contains("one more"));
        assertTrue(viewModel.notiList.getValue().get(0).getBodyMessage().contains("one more"));

        assertFalse(viewModel.notiList.getValue().get(0).getRead());
        layout(list);
        list.scrollToPosition(0);
        layout(list);
        itemSpan(list.findViewHolderForAdapterPosition(0).itemView).onClick(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.notiList.getValue().get(0).getRead());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("io.venti.presentation.content.end.ContentEndActivity", opened.getComponent().getClassName());
    }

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
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The first clickable span of the row's texts that is not the author's name. */
    private static ClickableSpan itemSpan(View row) {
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
        return null;
    }

    private UserStore signInApp(JsonObject login) {
        UserStore userStore = ((VentiApp) RuntimeEnvironment.getApplication()).component.userStoreProvider.get();
        JsonObject authToken = login.getAsJsonObject("authToken");
        userStore.saveLogin(login.get("userId").getAsLong(), new AuthToken(authToken.get("token").getAsString(),
                authToken.get("refreshToken").getAsString()), login.get("userType").getAsInt(), false, LoginType.EMAIL);
        return userStore;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    private static String token(JsonObject login) {
        return login.getAsJsonObject("authToken").get("token").getAsString();
    }

    private JsonObject login(String email) throws IOException {
        post(null, "api/v1/user/login/generate/code", "{\"email\":\"" + email + "\"}");
        return post(null, "api/v1/user/login", "{\"email\":\"" + email + "\",\"loginCode\":\"" + ApiServer.mailedCode(email) + "\"}");
    }

    private JsonObject get(String token, String path) throws IOException {
        return call(new Request.Builder().url(server.url + "/" + path).get(), token);
    }

    private JsonObject post(String token, String path, String json) throws IOException {
        return call(new Request.Builder().url(server.url + "/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)), token);
    }

    private JsonObject call(Request.Builder request, String token) throws IOException {
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (okhttp3.Response response = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("result");
        }
    }
}
