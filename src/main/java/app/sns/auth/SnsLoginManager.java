/*
 * Chooses and caches the authentication module for an SNS channel and serves it as that channel's
 * SessionRepository. selectHandler reuses the current module while the channel is unchanged;
 * otherwise it clears the old module and builds a new one, so only one module is live at a time.
 * Set context through the factory or the injector before selecting a channel whose module takes
 * it.
 */
package app.sns.auth;

import android.content.Context;

import androidx.annotation.NonNull;

import app.constant.SnsChannel;
import app.account.SessionFactory;
import app.account.SessionRepository;

public final class SnsLoginManager implements SessionFactory {

    public Context context;

    public final EmptySnsAuthModule fallbackHandler;
    public SnsAuthModule currentHandler;
    public SnsChannel currentSnsType;

    public SnsLoginManager() {
        EmptySnsAuthModule empty = new EmptySnsAuthModule();
        fallbackHandler = empty;
        currentHandler = empty;
        currentSnsType = SnsChannel.NONE;
    }

    public final SnsAuthModule selectHandler(SnsChannel snsType) {
        SnsAuthModule handler;
        if (currentSnsType == snsType) {
            return currentHandler;
        }
        // The old module is cleared before the switch, so it is released even when the new channel
        // falls to the default empty module.
        currentHandler.clear();
        // Handlers are chosen by the ordinal of the SNS channel
        switch (snsType.ordinal()) {
            case 2:
            case 3:
                handler = new KakaoAuthManager(context);
                break;
            case 1:
                handler = new FacebookAuthModule();
                break;
            case 6:
                handler = new GoogleAuthModule(context);
                break;
            default:
                handler = new EmptySnsAuthModule();
                break;

        }
        currentHandler = handler;
        currentSnsType = snsType;
        return handler;
    }

    @Override
    @NonNull
    public SessionRepository createSession(@NonNull SnsChannel snsType) {
        return selectHandler(snsType);
    }
}
