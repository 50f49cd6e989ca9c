package di.internal;

/**
 * A provider that forwards to a delegate which is set after construction.
 */
public final class DelegateFactory<T> implements Factory<T> {
  public javax.inject.Provider<T> delegate;

  /** Sets {@code delegate} as the delegate; throws if one has already been set. */
  @SuppressWarnings("unchecked")
  public static <T> void setDelegate(javax.inject.Provider<T> delegateFactory, javax.inject.Provider<T> delegate) {
    // Throws ClassCastException unless delegateFactory is a DelegateFactory.
    DelegateFactory<T> asDelegateFactory = (DelegateFactory<T>) delegateFactory;
    // A delegate can be set only once; a second call throws.
    if (asDelegateFactory.delegate != null) {
      throw new IllegalStateException();
    }
    asDelegateFactory.delegate = delegate;
  }

  @Override
  public T get() {
    javax.inject.Provider<T> delegate = this.delegate;
    // Calling get before setDelegate throws, so the delegate must be set before first use.
    if (delegate == null) {
      throw new IllegalStateException();
    }
    return delegate.get();
  }
}
