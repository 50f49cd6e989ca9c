/*
 * Dagger factory whose get creates a separate SingleEventLiveData on each call, so each result has
 * its own pending flag; a null module makes get throw first.
 */
package app.imageloader;

import app.lifecycle.SingleEventLiveData;

public final class SingleEventLiveDataFactory implements dagger.internal.Factory {
  public final ImageModule module;

  public SingleEventLiveDataFactory(ImageModule module) {
    super();
    this.module = module;
  }

  @Override public Object get() {
    if (module == null) {
      throw null;
    }
    SingleEventLiveData result = new SingleEventLiveData<>();
    k3.k.b.c.f.d.a.k(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

}
