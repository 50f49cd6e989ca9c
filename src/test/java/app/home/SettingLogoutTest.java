package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.account.UserApi;
import app.account.UserPreferences;
import app.account.UserRepository;
import app.account.UserRole;
import app.account.UserStore;
import app.amplitude.AmplitudeLogger;
import app.common.ui.CommonDialogFragment;
import app.common.ui.ConfirmDialogFragment;
import app.common.ui.ErrorToaster;
import app.common.ui.ProgressDialogFragment;
import app.constant.LoginType;
import app.entercode.InjectingTestApp;
import app.paging.TaggedFragmentFactory;
import app.sns.auth.SnsLoginManagerFactory;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.venti.R;
import io.venti.data.user.AuthToken;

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

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import stubs.server.ApiServer;

/**
 * Job 4, settings: the page's log-out row asks for confirmation and, once confirmed, ends the
 * session on the stand-in server; the video-save row opens its two-option dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InjectingTestApp.class)
public class SettingLogoutTest {
    private UserStore store;
    private SettingFragment fragment;

    @Before
    public void setUp() throws Exception {
        ApiServer server = ApiServer.start();
        OkHttpClient plain = new OkHttpClient();
        plain.newCall(new Request.Builder().url(server.url + "/api/v1/user/login/generate/code")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"email\":\"out@example.com\"}")).build()).execute().close();
        JsonObject result = JsonParser.parseString(plain.newCall(new Request.Builder().url(server.url + "/api/v1/user/login")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"email\":\"out@example.com\",\"loginCode\":\""
                        + ApiServer.mailedCode("out@example.com") + "\"}")).build()).execute().body().string()).getAsJsonObject()
                .getAsJsonObject("result");
        String token = result.getAsJsonObject("authToken").get("token").getAsString();
        Context context = RuntimeEnvironment.getApplication();
        store = new UserStore();
        store.userPrefs = new UserPreferences(context);
        store.saveLogin(result.get("userId").getAsLong(), new AuthToken(token, "refresh"), UserRole.USER.code, true, LoginType.EMAIL);
        OkHttpClient client = plain.newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + token).build())).build();
        UserRepository repository = new UserRepository();
        repository.userApi = new Retrofit.Builder().baseUrl(server.url + "/").client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(UserApi.class);
        repository.userSessionManager = store;
        repository.snsTokenVerifierProvider = new SnsLoginManagerFactory(() -> context).get();
        HomeViewModel2 viewModel = new HomeViewModel2(RuntimeEnvironment.getApplication());
        viewModel.contentRepository = repository;
        viewModel.userSessionManager = store;
        InjectingTestApp.INJECTORS.put(SettingFragment.class, instance -> {
            SettingFragment page = (SettingFragment) instance;
            page.settingViewModel = viewModel;
            page.mainTabViewModel = new LoginViewModel(RuntimeEnvironment.getApplication());
            page.errorToast = new ErrorToaster(context);
            page.dialogFragmentController = new TaggedFragmentFactory("progress", ProgressDialogFragment::new);
            page.ventiAmplitude = new AmplitudeLogger(RuntimeEnvironment.getApplication());
        });
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new SettingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        InjectingTestApp.INJECTORS.clear();
        ApiServer.stop();
    }

    private <T extends Fragment> T child(Class<T> type) {
        for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void confirmedLogOutEndsTheSession() throws Exception {
        fragment.requireView().findViewById(R.id.fr_setting_log_out).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialogFragment dialog = child(ConfirmDialogFragment.class);
        assertNotNull(dialog);
        // nothing runs before the user confirms
        assertTrue(store.isLoggedIn());

        dialog.onConfirm.invoke();
        for (int i = 0; i < 100 && store.isLoggedIn(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(store.isLoggedIn());
        assertEquals(UserRole.GUEST, store.getUserKey().getUserType());
    }

    @Test
    public void videoSaveRowOpensItsDialog() {
        fragment.requireView().findViewById(R.id.fr_setting_save_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("setting_save_dialog") instanceof CommonDialogFragment);
    }
}
