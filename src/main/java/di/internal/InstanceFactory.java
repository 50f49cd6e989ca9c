package di.internal;

/**
 * A {@code Factory} implementation that returns a single instance that is passed in the factory
 * constructor.
 */
public final class InstanceFactory<T> implements Factory<T>, dagger.Lazy<T> {
  /**
   * Every get() returns this one reference. Because the class is a dagger.Lazy, DoubleCheck.lazy returns
   * it unwrapped.
   */
  public final T instance;

  public InstanceFactory(T instance) {
    this.instance = instance;
  }

  @Override
  public T get() {
    return instance;
  }

  /** Returns a factory that always provides the instance given to this factory. */
  public static <T> Factory<T> of(T instance) {
    k3.k.b.c.f.d.a.k(instance, "instance cannot be null");
    return new InstanceFactory<>(instance);
  }
}
