package di.internal;

/**
 * A {@link javax.inject.Provider} implementation that memoizes the result of another {@link javax.inject.Provider} using
 * the double-check idiom.
 */
public final class DoubleCheck<T> implements javax.inject.Provider<T>, dagger.Lazy<T> {
  /**
   * This sentinel differs from every provided value, so a provider that returns null still has
   * that null cached.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile javax.inject.Provider<T> provider;
  public volatile Object value = UNINITIALIZED;

  public DoubleCheck(javax.inject.Provider<T> provider) {
    this.provider = provider;
  }

  @SuppressWarnings("unchecked") // cast only happens when result comes from the provider
  @Override
  public T get() {
    // The fast path reads the volatile field once; the lock is taken only while the value is
    // unset.
    Object result = value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          result = provider.get();
          // If provider.get() re-entered get() and stored a value, a different second result
          // throws.
          checkSameInstance(value, result);
          value = result;
          // The provider is not needed anymore, so drop the reference to it.
          provider = null;
        }
      }
    }
    return (T) result;
  }

  /** Returns a provider that caches the value from the given delegate provider. */
  public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> doubleCheck(P delegate) {
    if (delegate == null) {
      throw new NullPointerException();
    }
    // An existing DoubleCheck is returned as is, so caching stays single-level.
    if (delegate instanceof DoubleCheck) {
      /* Don't nest one DoubleCheck inside another. */
      return delegate;
    }
    return new DoubleCheck<T>(delegate);
  }

  /** Returns a {@link dagger.Lazy} that caches the value from the given provider. */
  public static <P extends javax.inject.Provider<T>, T> dagger.Lazy<T> lazy(P provider) {
    // Providers that are already dagger.Lazy are returned unwrapped; a null provider fails this test and
    // throws below.
    if (provider instanceof dagger.Lazy) {
      @SuppressWarnings("unchecked")
      dagger.Lazy<T> lazy = (dagger.Lazy<T>) provider;
      return lazy;
    }
    if (provider == null) {
      throw new NullPointerException();
    }
    return new DoubleCheck<T>(provider);
  }

  public static Object checkSameInstance(Object result, Object newResult) {
    if (result != UNINITIALIZED && result != newResult) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning different results: "
              + result
              + " & "
              + newResult
              + ". This is likely due to a circular dependency.");
    }
    return newResult;
  }
}
