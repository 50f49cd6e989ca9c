package app.imageloader;

import android.content.Context;

/**
 * Builds a ContextHolder with a context from the provider per call.
 */
public final class ContextHolderFactory implements b6.d.c {
  public final c6.a.a<Context> contextProvider;

  public ContextHolderFactory(c6.a.a<Context> contextProvider) {
    super();
    this.contextProvider = contextProvider;
  }

  @Override public Object get() {
    ContextHolder contextHolder = new ContextHolder();
    // Set right after construction, before any caller can call getContext.
    contextHolder.context = this.contextProvider.get();
    return contextHolder;
  }
}
