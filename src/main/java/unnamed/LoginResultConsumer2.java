/*
 * Handles a LoginResp for EnterCodeViewModel in one of two ways picked by kind: kind 0 identifies
 * the user to the analytics logger, and kind 1 posts a LoginDone event that records an email login
 * and whether the account is new.
 */
package unnamed;

import app.amplitude.AmplitudeLogger;
import app.event.profile.LoginJsonSource;
import app.constant.LoginType;
import app.lifecycle.SafeLiveData;
import app.entercode.EnterCodeViewModel;
import app.entercode.LoginDone;

import io.reactivex.functions.Consumer;

import io.venti.data.user.LoginResp;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResultConsumer2<T> implements Consumer {
    public final int kind;
    public final Object target;

    public LoginResultConsumer2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        AmplitudeLogger amplitudeLogger;
        int i = this.kind;
        LoginResp loginResp;
        if (i != 0) {
            if (i == 1) {
                loginResp = (LoginResp) obj;
                SafeLiveData<LoginDone> safeLiveData = ((EnterCodeViewModel) this.target).events;
                LoginType loginType = LoginType.EMAIL;
                boolean newUser = loginResp.getNewUser();
                // The login type is always EMAIL in this branch, whatever the response holds; only
                // the new-user flag comes from the response.
                safeLiveData.dispatchValue(new LoginDone(loginType, newUser));
            } else {
                throw null;
            }
        } else {
            loginResp = (LoginResp) obj;
            amplitudeLogger = ((EnterCodeViewModel) this.target).amplitude;
            // The analytics logger is late-initialised; a response that arrives before it is set
            // throws rather than skipping identification.
            if (amplitudeLogger != null) {
                Intrinsics.checkExpressionValueIsNotNull(loginResp, "it");
                // The response is wrapped in LoginJsonSource before identification, and the null
                // check before it rejects a null response.
                amplitudeLogger.identifyUser(new LoginJsonSource(loginResp));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appAmplitude");
                throw null;
            }
        }
    }
}
