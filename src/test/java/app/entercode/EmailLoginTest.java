package app.entercode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.ResourceIds;
import app.account.UserApi;
import app.account.UserPreferences;
import app.account.UserRepository;
import app.account.UserRole;
import app.account.UserStore;
import app.amplitude.AmplitudeLogger;
import app.constant.LoginType;
import io.venti.data.user.AuthToken;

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
 * Job 2, log in by e-mail code: the login sheet's e-mail page (EmailLoginFragment) asks the
 * stand-in server to mail a code, shows the code page, and logs in with the mailed code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InjectingTestApp.class)
public class EmailLoginTest {
    private ApiServer server;
    private UserStore store;
    private EnterCodeViewModel viewModel;
    private EmailLoginFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        OkHttpClient plain = new OkHttpClient();
        Request tokenRequest = new Request.Builder().url(server.url + "/api/v1/app/token")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"deviceId\":\"device-1\",\"pushToken\":\"push-1\"}")).build();
        String answer = plain.newCall(tokenRequest).execute().body().string();
        String guestToken = JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("result")
                .getAsJsonObject("authToken").get("token").getAsString();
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
        InjectingTestApp.INJECTORS.put(EmailLoginFragment.class, instance -> {
            ((EmailLoginFragment) instance).loginViewModel = viewModel;
            ((EmailLoginFragment) instance).appAmplitude = viewModel.amplitude;
        });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new EmailLoginFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "email").commitNow();
    }

    @After
    public void tearDown() {
        InjectingTestApp.INJECTORS.clear();
        ApiServer.stop();
    }

    private View view(int id) {
        return fragment.requireView().findViewById(id);
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void mailedCodeLogsTheUserIn() throws Exception {
        ((EditText) view(ResourceIds.fr_login_enter_email)).setText("mina@example.com");
        view(ResourceIds.fr_login_enter_email_send).performClick();
        waitFor(() -> view(ResourceIds.fr_login_enter_code_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view(ResourceIds.fr_login_enter_code_layout).getVisibility());

        String code = ApiServer.mailedCode("mina@example.com");
        assertNotNull(code);
        ((EditText) view(ResourceIds.fr_login_enter_code)).setText(" " + code + " ");
        view(ResourceIds.fr_login_enter_code_send).performClick();
        waitFor(() -> viewModel.events.getValue() != null);

        LoginDone done = viewModel.events.getValue();
        assertNotNull(done);
        assertEquals(LoginType.EMAIL, done.loginType);
        assertTrue(done.newUser);
        assertEquals(LoginType.EMAIL, store.getLoginType());
        assertTrue(store.isLoggedIn());
    }

    @Test
    public void malformedEmailSendsNoCode() throws Exception {
        ((EditText) view(ResourceIds.fr_login_enter_email)).setText("mina@example");
        view(ResourceIds.fr_login_enter_email_send).performClick();
        waitFor(() -> false);
        assertNull(ApiServer.mailedCode("mina@example"));
        assertEquals(View.INVISIBLE, view(ResourceIds.fr_login_enter_code_layout).getVisibility());
    }
}
