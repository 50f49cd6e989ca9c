/*
 * Takes only the auth token from a refresh response's result and saves it in the user store.
 */
package app.auth;

import io.reactivex.functions.Consumer;

import io.venti.data.Response;
import io.venti.data.app.RefreshAuthTokenResp;

public final class RefreshTokenConsumer<T> implements Consumer<Response<RefreshAuthTokenResp>> {

    public final AuthDependencies dependencies;

    public RefreshTokenConsumer(AuthDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public void accept(Response<RefreshAuthTokenResp> response) {
        // Takes the wrapped response, so it unwraps getResult itself; a null result throws here.
        dependencies.getUserSessionManager().saveAuthToken(response.getResult().getAuthToken());
    }
}
