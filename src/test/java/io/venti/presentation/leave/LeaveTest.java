package io.venti.presentation.leave;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.ResourceIds;
import app.account.UserApi;
import app.account.UserPreferences;
import app.account.UserRepository;
import app.account.UserRole;
import app.account.UserStore;
import app.amplitude.AmplitudeLogger;
import app.common.ui.ConfirmDialogFragment;
import app.confirm.ConfirmViewModel;
import app.constant.LoginType;
import app.core.data.web.FileRepository;
import app.core.data.web.WebApi;
import app.entercode.InjectingTestApp;
import app.sns.auth.SnsLoginManagerFactory;
import io.venti.data.user.AuthToken;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 6, leave the service: LeaveActivity's checkbox and confirm dialog delete the account on the
 * stand-in server and clear the stored session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InjectingTestApp.class)
public class LeaveTest {
    private UserStore store;
    private OkHttpClient client;
    private String userToken;
    private String serverUrl;
    private LeaveActivity activity;

    @Before
    public void setUp() throws Exception {
        ApiServer server = ApiServer.start();
        serverUrl = server.url;
        OkHttpClient plain = new OkHttpClient();
        plain.newCall(new Request.Builder().url(server.url + "/api/v1/user/login/generate/code")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"email\":\"bye@example.com\"}")).build()).execute().close();
        Request login = new Request.Builder().url(server.url + "/api/v1/user/login")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"email\":\"bye@example.com\",\"loginCode\":\""
                        + ApiServer.mailedCode("bye@example.com") + "\"}")).build();
        JsonObject result = JsonParser.parseString(plain.newCall(login).execute().body().string()).getAsJsonObject()
                .getAsJsonObject("result");
        Context context = RuntimeEnvironment.getApplication();
        store = new UserStore();
        store.userPrefs = new UserPreferences(context);
        userToken = result.getAsJsonObject("authToken").get("token").getAsString();
        store.saveLogin(result.get("userId").getAsLong(), new AuthToken(userToken, "refresh"), UserRole.USER.code, true, LoginType.EMAIL);
        client = plain.newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + store.getAuthToken().getToken()).build())).build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url + "/").client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        UserRepository repository = new UserRepository();
        repository.userApi = retrofit.create(UserApi.class);
        repository.userSessionManager = store;
        repository.snsTokenVerifierProvider = new SnsLoginManagerFactory(() -> context).get();
        ConfirmViewModel viewModel = new ConfirmViewModel(RuntimeEnvironment.getApplication());
        viewModel.preferences = new FileRepository(new WebApi(server.url));
        viewModel.settings = new app.device.DeviceInfo(context);
        viewModel.repository = repository;
        viewModel.session = store;
        InjectingTestApp.INJECTORS.put(LeaveActivity.class, instance -> {
            ((LeaveActivity) instance).leaveViewModel = viewModel;
            ((LeaveActivity) instance).ventiAmplitude = new AmplitudeLogger(RuntimeEnvironment.getApplication());
        });
        // the page inside: the leave terms in the app's web view, its links going through the dispatcher
        InjectingTestApp.INJECTORS.put(app.webview.WebViewFragment.class, instance -> {
            ((app.webview.WebViewFragment) instance).actionExecutor = new app.deeplink.ActionDispatcher();
            ((app.webview.WebViewFragment) instance).deviceInfo = new app.device.DeviceInfo(context);
        });
        activity = Robolectric.buildActivity(LeaveActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        InjectingTestApp.INJECTORS.clear();
        ApiServer.stop();
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private ConfirmDialogFragment confirmDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialogFragment) {
                return (ConfirmDialogFragment) f;
            }
        }
        return null;
    }

    @Test
    public void confirmedLeaveDeletesTheAccountAndClearsTheSession() throws Exception {
        activity.findViewById(ResourceIds.activity_leave_check_box).performClick();
        activity.findViewById(ResourceIds.activity_leave_confirm_btn).performClick();
        ConfirmDialogFragment dialog = confirmDialog();
        assertNotNull(dialog);
        dialog.onConfirm.invoke();
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertFalse(store.isLoggedIn());
        // The left account's token no longer works on the server.
        String my = new OkHttpClient().newCall(new Request.Builder().url(serverUrl + "/api/v2/user/my")
                .header("Authorization", "Bearer " + userToken).build()).execute().body().string();
        assertFalse(my.contains("\"code\":0"));
    }

    @Test
    public void confirmStaysClosedUntilTheBoxIsChecked() {
        activity.findViewById(ResourceIds.activity_leave_confirm_btn).performClick();
        assertTrue(confirmDialog() == null);
        assertTrue(store.isLoggedIn());
    }
}
