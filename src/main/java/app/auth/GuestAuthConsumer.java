/*
 * Handles a guest-token result by saving a guest login from its id, token and user type, then
 * forwards the error it was built with to the logout-error subject.
 */
package app.auth;

import io.reactivex.functions.Consumer;

import io.venti.data.app.GuestAuthTokenResp;

public final class GuestAuthConsumer<T> implements Consumer<GuestAuthTokenResp> {

    public final AuthDependencies dependencies;
    public final Throwable error;

    public GuestAuthConsumer(
            final AuthDependencies dependencies,
            final Throwable error
    ) {
        this.dependencies = dependencies;
        this.error = error;
    }

    @Override
    public void accept(GuestAuthTokenResp result) {
        // the fifth parameter keeps its default value
        dependencies.getUserSessionManager()
                .saveLogin(
                        result.getGuestId(),
                        result.getAuthToken(),
                result.getUserType(),
                false, app.constant.LoginType.NONE
                );

        // Emitted only after saveLogin returns, so a subscriber reacting to the error finds the
        // guest login call already made.
        dependencies.logoutErrors.onNext(error);

    }
}
