package app.sns.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.constant.SnsChannel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;

import io.reactivex.observers.TestObserver;

import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Google sign-in through GoogleAuthModule with the real play-services-auth library: the sign-in
 * screen itself cannot run here, so the test answers its request with the result intent that
 * screen returns.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {
    private Fragment fragment;
    private SnsAuthModule module;

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
        module = new SnsLoginManagerFactory(() -> activity.getApplicationContext()).get()
                .selectHandler(SnsChannel.GOOGLE);
    }

    private static Intent signInResult(GoogleSignInAccount account, Status status) {
        Intent data = new Intent();
        data.putExtra("googleSignInAccount", account);
        data.putExtra("googleSignInStatus", status);
        return data;
    }

    @Test
    public void signedInGoogleAccountGivesItsIdTokenAndEmail() {
        TestObserver<SnsAuthResult> result = module.login(fragment, SnsChannel.GOOGLE).test();
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-1", "google-id-token-1", "mina@example.com",
                "Mina", "Mina", null, null, Long.MAX_VALUE / 1000, "g-1", new HashSet<>());
        module.onActivityResult(100, Activity.RESULT_OK, signInResult(account, Status.RESULT_SUCCESS));

        result.assertComplete();
        SnsAuthResult auth = result.values().get(0);
        assertEquals(SnsChannel.GOOGLE, auth.snsType);
        assertEquals("google-id-token-1", auth.snsId);
        assertEquals("mina@example.com", auth.email);
        assertNotNull(auth.profileUrl);
    }

    @Test
    public void cancelledGoogleSignInNeitherFailsNorAnswers() {
        TestObserver<SnsAuthResult> result = module.login(fragment, SnsChannel.GOOGLE).test();
        module.onActivityResult(100, Activity.RESULT_CANCELED,
                signInResult(null, new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
        result.assertNoErrors();
        result.assertNoValues();

        module.onActivityResult(100, Activity.RESULT_CANCELED,
                signInResult(null, new Status(GoogleSignInStatusCodes.SIGN_IN_FAILED)));
        result.assertError(SnsAuthException.class);
    }
}
