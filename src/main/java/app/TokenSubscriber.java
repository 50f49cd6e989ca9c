/*
 * Writes each token string it receives into its AuthInterceptor, so later requests through that
 * interceptor carry the new value.
 */
package app;

import io.reactivex.functions.Consumer;

public final class TokenSubscriber<T> implements Consumer {

    public final AuthInterceptor tokenInterceptor;

    @Override
    public void accept(Object o) {
        String token = (String) o;
        tokenInterceptor.token = token;
    }

    public TokenSubscriber(AuthInterceptor tokenInterceptor) {
        this.tokenInterceptor = tokenInterceptor;
    }
}
