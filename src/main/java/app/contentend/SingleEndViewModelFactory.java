/*
 * Dagger factory that creates a new SingleEndViewModel on each get call and assigns the counter
 * store to its countManager field.
 */
package app.contentend;

import android.app.Application;

import app.content.ContentRepository;
import app.counter.CounterStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleEndViewModelFactory implements Factory {
  public final Provider<ContentRepository> singleContentRepositoryProvider;
  public final Provider<CounterStore> countManagerProvider;
  public final Provider<Application> applicationProvider;

  @Override
  public Object get() {
    SingleEndViewModel viewModel = new SingleEndViewModel(this.applicationProvider.get());
    this.singleContentRepositoryProvider.get();
    // Must happen before load, which increments this counter.
    viewModel.countManager = this.countManagerProvider.get();
    return viewModel;
  }

  public SingleEndViewModelFactory(Provider<Application> applicationProvider, Provider<ContentRepository> singleContentRepositoryProvider, Provider<CounterStore> countManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.singleContentRepositoryProvider = singleContentRepositoryProvider;
    this.countManagerProvider = countManagerProvider;
  }
}
