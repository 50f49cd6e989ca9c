/*
 * Maps each AuthToken from the auth stream to its token string for TokenSubscriber; the shared
 * instance holds no state.
 */
package app;

import io.reactivex.functions.Function;

import io.venti.data.user.AuthToken;

// Maps an AuthToken to its token string
public final class TokenExtractor<T, R> implements Function<T, R> {

  public static final TokenExtractor instance = new TokenExtractor<>();

  @Override
  public Object apply(Object o) {
    AuthToken token = (AuthToken) o;
    return token.getToken();
  }
}
