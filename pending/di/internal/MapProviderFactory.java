package di.internal;

import java.util.Collections;
import java.util.Map;

/**
 * A factory that provides an unmodifiable map of providers.
 */
public final class MapProviderFactory<K, V>
    implements Factory<Map<K, c6.a.a<V>>>, b6.a<Map<K, c6.a.a<V>>> {

  public final Map<K, c6.a.a<V>> providers;

  public MapProviderFactory(Map<K, c6.a.a<V>> providers) {
    // This is a read-only view: callers of get() cannot modify it, yet changes to the passed map
    // still show.
    this.providers = Collections.unmodifiableMap(providers);
  }

  @Override
  public Map<K, c6.a.a<V>> get() {
    return providers;
  }
}
