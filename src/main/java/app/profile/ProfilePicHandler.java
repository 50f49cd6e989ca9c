/*
 * For each profile response, sets the owner's inFlight flag, records HAS_PROFILE_PIC as false
 * through getVentiAmplitude, and passes the image path to nameMessage.
 */
package app.profile;

import app.event.profile.UserKey2;
import io.reactivex.functions.Consumer;
import io.venti.data.user.UserProfileResp;

public final class ProfilePicHandler<T> implements Consumer<UserProfileResp> {
    public final AccountViewModel owner;

    public ProfilePicHandler(AccountViewModel accountViewModel) {
        this.owner = accountViewModel;
    }

    @Override
    public final void accept(UserProfileResp userProfileResp) {
        this.owner.inFlight.set(true);
        this.owner.getVentiAmplitude().setUserProperty(UserKey2.HAS_PROFILE_PIC, Boolean.FALSE);
        this.owner.nameMessage.o(userProfileResp.getUserProfileImagePath());
    }
}
