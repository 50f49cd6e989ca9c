/*
 * Handles LoginDone emissions for a LoginDialogFragment target. Action 0 logs a login-verified
 * analytics event whose login-type field is a fixed label chosen by the login type's ordinal.
 * Action 1 opens the name-setting screen for new users only. Any other action ends in a
 * NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import app.amplitude.AmplitudeLogger;
import app.analytics.event.login.LoginVerifiedEvent;
import app.constant.LoginType;
import app.entercode.LoginDialogFragment;
import app.entercode.LoginDone;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import io.venti.presentation.setting.SettingNameActivity;

public final class LoginTypeConsumer<T> implements Consumer {
    public final int action;
    public final Object target;

    @Override
    public final void accept(Object obj) throws Exception {
        String str;
        int i = this.action;
        if (i == 0) {
            LoginDone loginDone = (LoginDone) obj;
            LoginVerifiedEvent loginVerifiedEvent = new LoginVerifiedEvent();
            LoginType loginType = loginDone.loginType;
            if (loginType == null) {
                // A null loginType throws from the parameter check, so no event is logged.
                Intrinsics.checkParameterIsNotNull(null, "loginType");
                throw null;
            }
            // The labels follow the enum's declaration order, so reordering the LoginType
            // constants changes which label is logged. Ordinals above 3 log None.
            int ordinal = loginType.ordinal();
            if (ordinal == 0) {
                str = "Email";
            } else if (ordinal == 1) {
                str = "Kakao";
            } else if (ordinal == 2) {
                str = "Google";
            } else if (ordinal == 3) {
                str = "Facebook";
            } else {
                str = "None";
            }
            String key = LoginVerifiedEvent.LoginVerifiedKey.LOGIN_TYPE.key;
            if (key == null) {
                Intrinsics.checkParameterIsNotNull(null, "key");
                throw null;
            }
            // Stores the label in the event's data map under the login-type key before the event
            // is logged.
            loginVerifiedEvent.data.put(key, str);
            AmplitudeLogger amplitude = ((LoginDialogFragment) this.target).ventiAmplitude;
            if (amplitude == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ventiAmplitude");
                throw null;
            }
            amplitude.logEvent(loginVerifiedEvent);
            return;
        }
        if (i != 1) {
            throw null;
        }
        // Only a new user opens the name screen. A returning login does nothing in this branch.
        if (((LoginDone) obj).newUser) {
            // requireContext throws if the fragment is no longer attached, so the activity starts
            // only from a live fragment.
            Context context = ((LoginDialogFragment) this.target).requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            context.startActivity(new Intent(context, SettingNameActivity.class));
        }
    }

    public LoginTypeConsumer(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
