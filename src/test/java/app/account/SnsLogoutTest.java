package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.constant.LoginType;
import app.constant.SnsChannel;
import app.sns.auth.SnsLoginManager;
import app.sns.auth.SnsLoginManagerFactory;
import io.venti.data.user.AuthToken;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kakao.sdk.KakaoStandIn;

import io.reactivex.observers.TestObserver;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.server.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 5, log out: UserRepository.logout ends the server session, signs out of the SNS the user
 * logged in with (Kakao here, through SnsLoginManager) and stores the guest session it got back.
 */
@RunWith(RobolectricTestRunner.class)
public class SnsLogoutTest {
    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void logoutSignsOutOfKakaoAndLeavesAGuestSession() throws Exception {
        KakaoStandIn.reset();
        ApiServer server = ApiServer.start();
        Context context = RuntimeEnvironment.getApplication();
        SnsLoginManager snsLogin = new SnsLoginManagerFactory(() -> context).get();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment host = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        TestObserver<app.sns.auth.SnsAuthResult> kakao = snsLogin.selectHandler(SnsChannel.KAKAO).login(host, SnsChannel.KAKAO).test();
        shadowOf(Looper.getMainLooper()).idle();
        String snsId = kakao.values().get(0).snsId;

        OkHttpClient plain = new OkHttpClient();
        Request social = new Request.Builder().url(server.url + "/api/v1/user/login/social")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"loginType\":\"K\",\"snsId\":\"" + snsId + "\"}")).build();
        JsonObject result = JsonParser.parseString(plain.newCall(social).execute().body().string()).getAsJsonObject()
                .getAsJsonObject("result");
        UserStore store = new UserStore();
        store.userPrefs = new UserPreferences(context);
        store.saveLogin(result.get("userId").getAsLong(), new AuthToken(result.getAsJsonObject("authToken").get("token")
                .getAsString(), "refresh"), UserRole.USER.code, true, LoginType.KAKAO_TALK);
        OkHttpClient client = plain.newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + store.getAuthToken().getToken()).build())).build();
        UserRepository repository = new UserRepository();
        repository.userApi = new Retrofit.Builder().baseUrl(server.url + "/").client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(UserApi.class);
        repository.userSessionManager = store;
        repository.snsTokenVerifierProvider = snsLogin;
        assertTrue(store.isLoggedIn());

        TestObserver<Boolean> logout = repository.logout().test();
        for (int i = 0; i < 50 && logout.valueCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        logout.assertValue(true);
        assertFalse(KakaoStandIn.getLoggedIn());
        assertFalse(store.isLoggedIn());
        assertEquals(UserRole.GUEST, store.getUserKey().getUserType());
    }
}
