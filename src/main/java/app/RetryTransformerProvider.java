/*
 * Creates an AuthErrorHandler for injection and gives it lazy handles to the user repository and
 * auth dependencies. DoubleCheck.lazy defers each provider's get() until first use and then keeps
 * that value, so neither dependency is built when the handler is.
 */
package app;

import app.account.UserRepository;
import app.auth.AuthDependencies;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetryTransformerProvider implements Factory<AuthErrorHandler> {
  public final Provider<UserRepository> sourceProvider;

  public final Provider<AuthDependencies> transformerProvider;

  public RetryTransformerProvider(
      Provider<UserRepository> sourceProvider,
      Provider<AuthDependencies> transformerProvider) {
    this.sourceProvider = sourceProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public AuthErrorHandler get() {
    AuthErrorHandler instance = new AuthErrorHandler();
    instance.userRepository = DoubleCheck.lazy(sourceProvider);
    instance.appRepository = DoubleCheck.lazy(transformerProvider);
    return instance;
  }
}
