/*
 * Dagger factory that builds a new EmptyFeedViewModel on each get call, using the Application the
 * injected provider returns at that moment.
 */
package app.content.page;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmptyFeedViewModelFactory implements Factory {

  public EmptyFeedViewModelFactory(Provider<Application> provider) {
    appProvider = provider;
  }

  @Override public Object get() {
    return new EmptyFeedViewModel(appProvider.get());
  }

  public final Provider<Application> appProvider;
}
