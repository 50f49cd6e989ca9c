package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.ApiClientBuilder;
import app.ApiClientBuilderProvider;
import app.RetryTransformerProvider;
import app.account.BlockAction;
import app.account.BlockStatus;
import app.account.UserApi;
import app.account.UserPreferencesProvider;
import app.account.UserRepository;
import app.account.UserSessionManagerProvider;
import app.account.UserStore;
import app.auth.AuthApi;
import app.auth.AuthDependenciesFactory;
import app.community.CommunityRepository2;
import app.constant.LoginType;
import app.device.DeviceInfo;
import app.follow.FollowRepository;
import app.follow.FollowRepositoryProvider;
import app.follow.FollowStatus;
import app.reward.RewardViewModel;

import androidx.lifecycle.LiveData;

import io.venti.data.app.AppTokenReq;
import io.venti.data.app.AppTokenResp;
import io.venti.data.community.CommunityUserBlockReq;
import io.venti.data.user.GenerateCodeReq;
import io.venti.data.user.LoginReq;
import io.venti.data.user.LoginResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiServer;

/**
 * The my-page, other-profile, block and reward view models as their screens drive them, against
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    private Application context;
    private UserStore userStore;
    private UserApi userApi;
    private ApiClientBuilder api;
    private UserRepository userRepository;

    @Before
    public void startAsGuest() throws Exception {
        ApiServer.start();
        context = RuntimeEnvironment.getApplication();
        userStore = new UserSessionManagerProvider(new UserPreferencesProvider(() -> context)).get();
        DeviceInfo deviceInfo = new DeviceInfo(context);
        ApiClientBuilder[] holder = new ApiClientBuilder[1];
        userRepository = new UserRepository();
        holder[0] = new ApiClientBuilderProvider(() -> userStore, () -> deviceInfo, new RetryTransformerProvider(
                () -> userRepository, new AuthDependenciesFactory(() -> userStore, () -> deviceInfo, () -> holder[0]))).get();
        api = holder[0];
        userApi = api.createService(UserApi.class);
        userRepository.userApi = userApi;
        userRepository.userSessionManager = userStore;
        AppTokenResp app = api.createService(AuthApi.class).appToken(new AppTokenReq("venti", "1.0", "robolectric",
                "device-1", "en-US", "android", "15", "", "US", "UTC")).blockingGet().getResult();
        UserStore.saveLogin$default(userStore, app.getGuestId(), app.getAuthToken(), app.getUserType(), false, null, 16);
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    private LoginResp login(String email) {
        userApi.generateLoginCode(new GenerateCodeReq(email)).blockingGet();
        LoginResp login = userApi.login(new LoginReq(email, ApiServer.mailedCode(email))).blockingGet().getResult();
        userStore.saveLogin(login.getUserId(), login.getAuthToken(), login.getUserType(), false, LoginType.EMAIL);
        return login;
    }

    private static <T> T await(LiveData<T> data) throws InterruptedException {
        for (int i = 0; i < 200 && data.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return data.getValue();
    }

    private CommunityUserViewModel profileOf(long userId) {
        CommunityRepository2 communityRepository = new CommunityRepository2();
        communityRepository.apiProvider = api;
        communityRepository.userSessionManager = userStore;
        CommunityUserViewModel viewModel = (CommunityUserViewModel) new ProfileDependencyFactory(() -> context,
                () -> communityRepository, () -> userStore,
                () -> (FollowRepository) new FollowRepositoryProvider(() -> api, () -> userStore).get(),
                () -> new app.amplitude.AmplitudeLogger(context)).get();
        viewModel.userId = userId;
        viewModel.communityId = null;
        return viewModel;
    }

    @Test
    public void myPageLoadsTheSignedInUserButNotAGuest() throws Exception {
        UserInfoViewModel guestPage = new UserInfoViewModel(context);
        guestPage.userRepository = userRepository;
        guestPage.sessionManager = userStore;
        guestPage.loadMyUser();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(guestPage.loadingState.getValue());

        LoginResp me = login("me@venti.test");
        UserInfoViewModel myPage = new UserInfoViewModel(context);
        myPage.userRepository = userRepository;
        myPage.sessionManager = userStore;
        myPage.loadMyUser();
        assertEquals(me.getNickname(), await(myPage.userMy).getNickname());
    }

    @Test
    public void anotherUsersProfileShowsTheirInfoAndUnblockClearsABlock() throws Exception {
        LoginResp writer = login("writer@venti.test");
        login("reader@venti.test");

        CommunityUserViewModel profile = profileOf(writer.getUserId());
        profile.loadUserInfo(false);
        assertEquals(writer.getNickname(), await(profile.userInfo).getCommunityUser().getNickname());
        assertEquals(FollowStatus.NONE, profile.userInfo.getValue().getCommunityUser().getFollowStatus());

        profile.communityRepository.getCommunityApi().blockUser(new CommunityUserBlockReq(writer.getUserId(), BlockAction.BLOCK.code)).blockingGet();
        profile.unblockUser();
        assertEquals(BlockStatus.NONE, await(profile.blockStatus));
    }

    @Test
    public void rewardScreenLoadsTheCoinBalanceAndHistory() throws Exception {
        login("saver@venti.test");
        RewardViewModel reward = new RewardViewModel(context);
        reward.userRepository = userRepository;
        reward.loadTransactions();
        assertEquals(Integer.valueOf(0), await(reward.coinAmountLiveData));
        assertEquals(0, await(reward.transactionsLiveData).size());
        for (int i = 0; i < 200 && !Boolean.FALSE.equals(reward.loadingLiveData.getValue()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(Boolean.FALSE, reward.loadingLiveData.getValue());
    }
}
