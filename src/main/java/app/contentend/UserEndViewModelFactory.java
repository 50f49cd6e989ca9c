/*
 * Dagger factory that creates a new UserEndViewModel on each get call and assigns the user
 * repository and counter store to its public fields.
 */
package app.contentend;

import android.app.Application;

import app.account.UserRepository;
import app.counter.CounterStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserEndViewModelFactory implements Factory {
  public final Provider<Application> applicationProvider;
  public final Provider<UserRepository> userRepositoryProvider;
  public final Provider<CounterStore> countManagerProvider;

  public UserEndViewModelFactory(Provider<Application> applicationProvider, Provider<UserRepository> userRepositoryProvider, Provider<CounterStore> countManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.countManagerProvider = countManagerProvider;
  }

  @Override
  public Object get() {
    UserEndViewModel viewModel = new UserEndViewModel(this.applicationProvider.get());
    // Required before load, because the fetch path uses userRepository and updateSwipeDirections
    // uses countManager.
    viewModel.userRepository = this.userRepositoryProvider.get();
    viewModel.countManager = this.countManagerProvider.get();
    return viewModel;
  }
}
