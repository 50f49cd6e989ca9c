/*
 * RxJava consumer that takes a profile response and writes its image path through the repository's
 * session manager. The value is cast to UserProfileResp, so any other type throws
 * ClassCastException.
 */
package app.account;

import io.venti.data.user.UserProfileResp;

public final class ProfileImageUpdater<T> implements io.reactivex.functions.Consumer {
    public final UserRepository repository;

    public ProfileImageUpdater(UserRepository UserRepository) {
        this.repository = UserRepository;
    }

    @Override
    public final void accept(Object o) {
        UserProfileResp userProfileResp = (UserProfileResp) o;
        this.repository.getUserSessionManager()
                .setProfilePath(userProfileResp.getUserProfileImagePath());
    }
}
