package app.imageloader;

/**
 * Returns a new, empty subject on each call.
 */
public final class BehaviorSubjectFactory implements b6.d.c {
  public final ImageModule module;

  public BehaviorSubjectFactory(ImageModule module) {
    super();
    this.module = module;
  }

  @Override public Object get() {
    if (module == null) {
      throw null;
    }
    c.b.d0.a result = new c.b.d0.a<>();
    k3.k.b.c.f.d.a.k(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
