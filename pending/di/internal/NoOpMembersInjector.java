package di.internal;

/**
 * A members injector that injects nothing; it only checks that the instance is not null.
 */
public enum NoOpMembersInjector implements b6.b<Object> {
  INSTANCE;

  @Override
  public void f(Object instance) {
    // Only instance is passed to k3.k.b.c.f.d.a.k; no members are touched.
    k3.k.b.c.f.d.a.k(instance, "Cannot inject members into a null reference");
  }
}
