/*
 * Rx consumer that copies the profile image path from a UserProfileResp into the repository's
 * session store; other stored profile fields stay as they are.
 */
package app.account;

import io.reactivex.functions.Consumer;
import io.venti.data.user.UserProfileResp;

public final class ProfileImageUpdater2<T> implements Consumer {
    public final UserRepository repository;

    public ProfileImageUpdater2(UserRepository userRepository) {
        this.repository = userRepository;
    }

    public void accept(Object obj) {
        this.repository.getUserSessionManager().setProfilePath(((UserProfileResp) obj).getUserProfileImagePath());
    }
}
