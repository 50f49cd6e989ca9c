package app.sns.auth;

import static org.junit.Assert.assertEquals;

import app.constant.Gender;
import app.constant.SnsChannel;


import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's handling of the Facebook "me" answer after a Facebook login (FacebookLoginCallback):
 * the Graph request itself would go to Facebook's servers, so the test hands it the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookProfileTest {
    private final PublishSubject<SnsAuthResult> subject = PublishSubject.create();
    private final FacebookLoginCallback callback = new FacebookLoginCallback(
            new FacebookAuthModule.LoginResultCallback(subject) {
                @Override
                public void onSuccess(com.facebook.login.LoginResult loginResult) {
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(com.facebook.FacebookException error) {
                }
            });

    @Test
    public void meAnswerBecomesTheFacebookSignInResult() throws Exception {
        TestObserver<SnsAuthResult> result = subject.firstElement().test();
        JSONObject me = new JSONObject("{\"id\":\"fb-77\",\"name\":\"Jun\",\"email\":\"jun@example.com\","
                + "\"gender\":\"female\",\"picture\":{\"data\":{\"url\":\"https://pic.example/77\"}}}");
        callback.onCompleted(me, null);

        SnsAuthResult auth = result.values().get(0);
        assertEquals(SnsChannel.FACEBOOK, auth.snsType);
        assertEquals("fb-77", auth.snsId);
        assertEquals("jun@example.com", auth.email);
        assertEquals("Jun", auth.name);
        assertEquals(Gender.FEMALE, auth.gender);
        assertEquals("https://pic.example/77", auth.profileUrl);
    }
}
