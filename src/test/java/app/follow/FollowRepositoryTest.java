package app.follow;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.ApiClientBuilder;
import app.ApiClientBuilderProvider;
import app.RetryTransformerProvider;
import app.account.UserApi;
import app.account.UserPreferencesProvider;
import app.account.UserRepository;
import app.account.UserSessionManagerProvider;
import app.account.UserStore;
import app.auth.AuthApi;
import app.auth.AuthDependenciesFactory;
import app.constant.LoginType;
import app.device.DeviceInfo;

import io.venti.data.app.AppTokenResp;
import io.venti.data.app.AppTokenReq;
import io.venti.data.follow.FollowListResp;
import io.venti.data.follow.FollowUserInfo;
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
 * Follow, the following and follower lists the user list screen pages through, unfollow and
 * remove-follower, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowRepositoryTest {

    private FollowRepository repository;
    private UserStore userStore;
    private UserApi userApi;

    @Before
    public void signIn() throws Exception {
        ApiServer.start();
        Application context = RuntimeEnvironment.getApplication();
        userStore = new UserSessionManagerProvider(new UserPreferencesProvider(() -> context)).get();
        DeviceInfo deviceInfo = new DeviceInfo(context);
        ApiClientBuilder[] api = new ApiClientBuilder[1];
        UserRepository userRepository = new UserRepository();
        api[0] = new ApiClientBuilderProvider(() -> userStore, () -> deviceInfo, new RetryTransformerProvider(
                () -> userRepository, new AuthDependenciesFactory(() -> userStore, () -> deviceInfo, () -> api[0]))).get();
        userApi = api[0].createService(UserApi.class);
        AppTokenResp app = api[0].createService(AuthApi.class).appToken(new AppTokenReq("venti", "1.0", "robolectric",
                "device-1", "en-US", "android", "15", "", "US", "UTC")).blockingGet().getResult();
        UserStore.saveLogin$default(userStore, app.getGuestId(), app.getAuthToken(), app.getUserType(), false, null, 16);
        repository = (FollowRepository) new FollowRepositoryProvider(() -> api[0], () -> userStore).get();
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

    @Test
    public void followShowsInBothListsAndUnfollowTakesItBack() {
        LoginResp writer = login("writer@venti.test");
        LoginResp reader = login("reader@venti.test");

        assertEquals(Boolean.TRUE, repository.follow(writer.getUserId()).blockingGet());
        FollowListResp following = (FollowListResp) FollowRepository.getFollowingList(repository, reader.getUserId(), 0L, 0, 4).blockingGet();
        assertEquals(1, following.getFollowCount());
        FollowUserInfo followed = following.getFollowUserList().getUserList().get(0);
        assertEquals(writer.getUserId(), followed.getUserId());
        assertEquals(FollowStatus.FOLLOWING, followed.getFollowerStatusEnum());
        FollowListResp followers = (FollowListResp) FollowRepository.getFollowerList(repository, writer.getUserId(), 0L, 0, 4).blockingGet();
        assertEquals(reader.getUserId(), followers.getFollowUserList().getUserList().get(0).getUserId());

        repository.followApi().unfollow(writer.getUserId()).blockingGet();
        assertEquals(0, ((FollowListResp) FollowRepository.getFollowingList(repository, reader.getUserId(), 0L, 0, 4).blockingGet()).getFollowCount());
    }

    @Test
    public void removingAFollowerEmptiesTheOwnFollowerList() {
        LoginResp writer = login("writer@venti.test");
        LoginResp reader = login("reader@venti.test");
        repository.follow(writer.getUserId()).blockingGet();

        login("writer@venti.test");
        repository.followApi().removeFollower(reader.getUserId()).blockingGet();
        FollowListResp followers = (FollowListResp) FollowRepository.getFollowerList(repository, writer.getUserId(), 0L, 0, 4).blockingGet();
        assertEquals(0, followers.getFollowCount());
        assertEquals(0, followers.getFollowUserList().getUserList().size());
    }
}
