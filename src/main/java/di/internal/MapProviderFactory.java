/*
 * Factory that wraps the given map of providers in an unmodifiable view once, at construction, and
 * returns that same view from every get().
 */
package di.internal;

import java.util.Collections;
import java.util.Map;

/**
 * A factory that provides an unmodifiable map of providers.
 */
public final class MapProviderFactory<K, V>
    implements Factory<Map<K, javax.inject.Provider<V>>>, dagger.Lazy<Map<K, javax.inject.Provider<V>>> {

  public final Map<K, javax.inject.Provider<V>> providers;

  public MapProviderFactory(Map<K, javax.inject.Provider<V>> providers) {
    // The view is not a copy, so later changes to the passed map show through it; a null map
    // throws NullPointerException.
    this.providers = Collections.unmodifiableMap(providers);
  }

  @Override
  public Map<K, javax.inject.Provider<V>> get() {
    return providers;
  }
}
