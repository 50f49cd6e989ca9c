/*
 * Builds a ContentEndUserProfileViewModel from two providers, making a new instance on every get
 * call: the Application goes to the constructor and the CounterStore is assigned to the field
 * afterwards.
 */
package app.contentend;

import android.app.Application;

import app.counter.CounterStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContentEndUserProfileViewModel_Factory implements Factory {
  public final Provider<Application> application;

  public final Provider<CounterStore> countManager;

  public ContentEndUserProfileViewModel_Factory(Provider<Application> application,
      Provider<CounterStore> countManager) {
    this.application = application;
    this.countManager = countManager;
  }

  @Override
  public Object get() {
    ContentEndUserProfileViewModel instance = new ContentEndUserProfileViewModel(application.get());
    // Assigned before the instance is returned, so load can rely on it.
    instance.countManager = countManager.get();
    return instance;
  }
}
