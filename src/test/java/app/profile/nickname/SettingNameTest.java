package app.profile.nickname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ResourceIds;
import app.account.UserApi;
import app.account.UserPreferences;
import app.account.UserRepository;
import app.account.UserRole;
import app.account.UserStore;
import app.amplitude.AmplitudeLogger;
import app.constant.LoginType;
import app.entercode.InjectingTestApp;
import io.venti.R;
import io.venti.data.user.AuthToken;
import io.venti.presentation.setting.SettingNameActivity;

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
 * Job 4, a new user chooses a nickname: SettingNameActivity's screen checks the name with the
 * stand-in server while typing, then saves it and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InjectingTestApp.class)
public class SettingNameTest {
    private UserStore store;
    private SettingNameViewModel viewModel;
    private SettingNameActivity activity;

    @Before
    public void setUp() throws Exception {
        ApiServer server = ApiServer.start();
        OkHttpClient plain = new OkHttpClient();
        Request code = new Request.Builder().url(server.url + "/api/v1/user/login/generate/code")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"email\":\"new@example.com\"}")).build();
        plain.newCall(code).execute().close();
        Request login = new Request.Builder().url(server.url + "/api/v1/user/login")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"email\":\"new@example.com\",\"loginCode\":\""
                        + ApiServer.mailedCode("new@example.com") + "\"}")).build();
        JsonObject result = JsonParser.parseString(plain.newCall(login).execute().body().string()).getAsJsonObject()
                .getAsJsonObject("result");
        String token = result.getAsJsonObject("authToken").get("token").getAsString();
        Context context = RuntimeEnvironment.getApplication();
        store = new UserStore();
        store.userPrefs = new UserPreferences(context);
        store.saveLogin(result.get("userId").getAsLong(), new AuthToken(token, "refresh"), UserRole.USER.code, true, LoginType.EMAIL);
        store.setNickname(result.get("nickname").getAsString());
        OkHttpClient client = plain.newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + token).build())).build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url + "/").client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        UserRepository repository = new UserRepository();
        repository.userApi = retrofit.create(UserApi.class);
        repository.userSessionManager = store;
        viewModel = new SettingNameViewModel(RuntimeEnvironment.getApplication());
        viewModel.userRepository = repository;
        viewModel.userSessionManager = store;
        InjectingTestApp.INJECTORS.put(SettingNameFragment.class, instance -> {
            ((SettingNameFragment) instance).viewModel = viewModel;
            ((SettingNameFragment) instance).amplitude = new AmplitudeLogger(RuntimeEnvironment.getApplication());
        });
        activity = Robolectric.buildActivity(SettingNameActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        InjectingTestApp.INJECTORS.clear();
        ApiServer.stop();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void verifiedNicknameIsSavedAndTheScreenCloses() throws Exception {
        ((EditText) view(ResourceIds.fr_setting_name_edit)).setText("Mina");
        waitFor(() -> view(ResourceIds.fr_setting_name_edit_done).isClickable());
        assertEquals(activity.getString(R.string.nickname_ok),
                ((TextView) view(ResourceIds.fr_setting_name_edit_validity)).getText().toString());

        view(ResourceIds.fr_setting_name_edit_done).performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("Mina", store.getNickname());
    }

    @Test
    public void nameTheServerRefusesKeepsDoneDisabled() throws Exception {
        ((EditText) view(ResourceIds.fr_setting_name_edit)).setText("a");
        waitFor(() -> ((TextView) view(ResourceIds.fr_setting_name_edit_validity)).length() > 0);
        assertFalse(view(ResourceIds.fr_setting_name_edit_done).isClickable());
        assertFalse(activity.isFinishing());
    }
}
