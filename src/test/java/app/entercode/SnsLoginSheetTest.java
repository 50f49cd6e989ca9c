package app.entercode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.account.UserApi;
import app.account.UserPreferences;
import app.account.UserRepository;
import app.account.UserRole;
import app.account.UserStore;
import app.amplitude.AmplitudeLogger;
import app.common.ui.ErrorToaster;
import app.common.ui.ProgressDialogFragment;
import app.constant.LoginType;
import app.constant.SnsChannel;
import app.core.data.web.FileRepository;
import app.core.data.web.WebApi;
import app.country.CountryInfoRepository;
import app.format.CountryDetector;
import app.paging.TaggedFragmentFactory;
import app.sns.auth.SnsLoginManagerFactory;
import io.venti.data.user.AuthToken;

import com.google.gson.JsonParser;
import com.kakao.sdk.KakaoStandIn;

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
 * Job 3, log in with an SNS account: the login sheet signs in with Kakao (the SDK stand-in
 * approving), then logs in to the stand-in server with the Kakao id and keeps the session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InjectingTestApp.class)
public class SnsLoginSheetTest {
    private UserStore store;
    private EnterCodeViewModel viewModel;
    private LoginDialogFragment sheet;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        KakaoStandIn.reset();
        ApiServer server = ApiServer.start();
        OkHttpClient plain = new OkHttpClient();
        Request tokenRequest = new Request.Builder().url(server.url + "/api/v1/app/token")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"deviceId\":\"device-1\",\"pushToken\":\"push-1\"}")).build();
        String guestToken = JsonParser.parseString(plain.newCall(tokenRequest).execute().body().string()).getAsJsonObject()
                .getAsJsonObject("result").getAsJsonObject("authToken").get("token").getAsString();
        Context context = RuntimeEnvironment.getApplication();
        store = new UserStore();
        store.userPrefs = new UserPreferences(context);
        store.saveLogin(0L, new AuthToken(guestToken, "refresh"), UserRole.GUEST.code, false, LoginType.NONE);
        OkHttpClient client = plain.newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + store.getAuthToken().getToken()).build())).build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url + "/").client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        UserRepository repository = new UserRepository();
        repository.userApi = retrofit.create(UserApi.class);
        repository.userSessionManager = store;
        viewModel = new EnterCodeViewModel(RuntimeEnvironment.getApplication());
        viewModel.userRepository = repository;
        viewModel.amplitude = new AmplitudeLogger(RuntimeEnvironment.getApplication());
        viewModel.snsAuthModuleProvider = new SnsLoginManagerFactory(() -> context).get();
        repository.snsTokenVerifierProvider = viewModel.snsAuthModuleProvider;
        CountryDetector country = new CountryDetector();
        country.setDeviceInfo(new app.device.DeviceInfo(context));
        country.setCountryInfoRepository(new CountryInfoRepository(context));
        InjectingTestApp.INJECTORS.put(LoginDialogFragment.class, instance -> {
            LoginDialogFragment f = (LoginDialogFragment) instance;
            f.loginViewModel = viewModel;
            f.ventiAmplitude = viewModel.amplitude;
            f.ventiErrorToast = new ErrorToaster(context);
            f.countryHelper = country;
            f.dialogFragmentController = new TaggedFragmentFactory("progress", ProgressDialogFragment::new);
            f.webRepository = new FileRepository(new WebApi(server.url));
        });
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        sheet = LoginDialogFragment.newInstance(LoginItem.Companion.create(app.referrer.MyPageReferrer.OTHERS));
        sheet.show(activity.getSupportFragmentManager(), "login");
        shadowOf(Looper.getMainLooper()).idle();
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

    @Test
    public void kakaoSignInLogsInWithTheKakaoAccount() throws Exception {
        KakaoStandIn.setUserId(777L);
        LoginDialogFragment.onSnsLoginClicked(sheet, SnsChannel.KAKAO);
        shadowOf(Looper.getMainLooper()).idle();
        app.sns.dialog.LoginDialogFragment chooser = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.sns.dialog.LoginDialogFragment) {
                chooser = (app.sns.dialog.LoginDialogFragment) f;
            }
        }
        assertNotNull(chooser);
        chooser.findCachedView(app.ResourceIds.fragment_kakao_login_easy_login).performClick();
        waitFor(() -> viewModel.events.getValue() != null);

        LoginDone done = viewModel.events.getValue();
        assertNotNull(done);
        assertEquals(LoginType.KAKAO_TALK, done.loginType);
        assertTrue(done.newUser);
        assertEquals(LoginType.KAKAO_TALK, store.getLoginType());
        assertTrue(store.isLoggedIn());
    }
}
