/*
 * Dagger factory that makes a new ContextHolder on each get and fills its context from the
 * injected provider, so getContext can succeed right away.
 */
package app.imageloader;

import android.content.Context;

public final class ContextHolderFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<Context> contextProvider;

  public ContextHolderFactory(javax.inject.Provider<Context> contextProvider) {
    super();
    this.contextProvider = contextProvider;
  }

  @Override public Object get() {
    ContextHolder contextHolder = new ContextHolder();
    contextHolder.context = this.contextProvider.get();
    return contextHolder;
  }
}
