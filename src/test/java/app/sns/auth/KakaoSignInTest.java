package app.sns.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.constant.SnsChannel;

import com.kakao.sdk.KakaoStandIn;

import io.reactivex.observers.TestObserver;
import io.venti.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Kakao sign-in through SnsLoginManager and KakaoAuthManager, with the Kakao SDK stand-in answering
 * as the user chooses.
 */
@RunWith(RobolectricTestRunner.class)
public class KakaoSignInTest {
    private FragmentActivity activity;
    private Fragment fragment;
    private SnsLoginManager manager;

    @Before
    public void setUp() {
        KakaoStandIn.reset();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
        manager = new SnsLoginManagerFactory(() -> activity.getApplicationContext()).get();
    }

    @Test
    public void approvedKakaoSignInGivesTheKakaoAccountId() {
        KakaoStandIn.setUserId(4242L);
        SnsAuthModule module = manager.selectHandler(SnsChannel.KAKAO);
        TestObserver<SnsAuthResult> result = module.login(fragment, SnsChannel.KAKAO).test();
        shadowOf(Looper.getMainLooper()).idle();

        result.assertComplete();
        SnsAuthResult auth = result.values().get(0);
        assertEquals(0, auth.resultCode);
        assertEquals(SnsChannel.KAKAO, auth.snsType);
        assertEquals("4242", auth.snsId);
        // The same channel again reuses the handler that holds the Kakao session.
        assertSame(module, manager.selectHandler(SnsChannel.KAKAO));
    }

    @Test
    public void deniedKakaoSignInShowsTheKakaoErrorAndGivesNoResult() {
        KakaoStandIn.setChoice(KakaoStandIn.Choice.FAIL);
        TestObserver<SnsAuthResult> result = manager.selectHandler(SnsChannel.KAKAO_OTHER)
                .login(fragment, SnsChannel.KAKAO_OTHER).test();
        shadowOf(Looper.getMainLooper()).idle();

        result.assertNoValues();
        result.assertNotComplete();
        assertEquals(activity.getString(R.string.error_login_kakao_login), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutEndsTheKakaoSessionAndAnExpiredTokenCountsAsLoggedOut() {
        SnsAuthModule module = manager.selectHandler(SnsChannel.KAKAO);
        module.login(fragment, SnsChannel.KAKAO).test();
        shadowOf(Looper.getMainLooper()).idle();

        KakaoStandIn.setExpiresIn(0L);
        TestObserver<Boolean> expired = module.observeLoggedIn().test();
        shadowOf(Looper.getMainLooper()).idle();
        expired.assertValue(false);

        TestObserver<Boolean> logout = module.logout().test();
        shadowOf(Looper.getMainLooper()).idle();
        logout.assertValue(true);
        assertFalse(KakaoStandIn.getLoggedIn());
        // A second logout finds no token: reported as false, not as an error.
        TestObserver<Boolean> again = module.logout().test();
        shadowOf(Looper.getMainLooper()).idle();
        again.assertValue(false);
        assertTrue(again.errorCount() == 0);
    }
}
