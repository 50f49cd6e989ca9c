package di.internal;

/**
 * A {@link c6.a.a} implementation that memoizes the result of another {@link c6.a.a} using
 * the double-check idiom.
 */
public final class DoubleCheck<T> implements c6.a.a<T>, b6.a<T> {
  /**
   * This sentinel differs from every provided value, so a provider that returns null still has
   * that null cached.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile c6.a.a<T> provider;
  public volatile Object value = UNINITIALIZED;

  public DoubleCheck(c6.a.a<T> provider) {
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
  public static <P extends c6.a.a<T>, T> c6.a.a<T> doubleCheck(P delegate) {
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

  /** Returns a {@link b6.a} that caches the value from the given provider. */
  public static <P extends c6.a.a<T>, T> b6.a<T> lazy(P provider) {
    // Providers that are already b6.a are returned unwrapped; a null provider fails this test and
    // throws below.
    if (provider instanceof b6.a) {
      @SuppressWarnings("unchecked")
      b6.a<T> lazy = (b6.a<T>) provider;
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
