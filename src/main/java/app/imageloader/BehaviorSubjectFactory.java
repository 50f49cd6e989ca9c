/*
 * Dagger factory whose get creates a new RxJava BehaviorSubject with no initial value on each
 * call; a null module makes get throw first.
 */
package app.imageloader;

public final class BehaviorSubjectFactory implements dagger.internal.Factory {
  public final ImageModule module;

  public BehaviorSubjectFactory(ImageModule module) {
    super();
    this.module = module;
  }

  @Override public Object get() {
    if (module == null) {
      throw null;
    }
    io.reactivex.subjects.BehaviorSubject result = io.reactivex.subjects.BehaviorSubject.create();
    k3.k.b.c.f.d.a.k(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
