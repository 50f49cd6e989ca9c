package app.lifecycle;

import a6.q.e;
import a6.q.j;
import a6.q.k;

import androidx.lifecycle.LiveData;

import app.format.LiveDataObservables;

import kotlin.jvm.internal.Intrinsics;

/**
 * LiveData that also publishes whether it has active observers.
 */
public class LifecycleLiveData<T> extends LiveData<T> {
  /**
   * Emits true when the first observer becomes active and false when the last leaves.
   */
  public final c.b.d0.a<Boolean> subject = new c.b.d0.a<>();

  // Lifecycle owner that stays in the resumed state for good.
  public static final j ALWAYS_ON = new j() {
    public final k registry = new k(this);
    {
      registry.d(e.a.ON_CREATE);
      registry.d(e.a.ON_START);
      registry.d(e.a.ON_RESUME);
    }

    @Override public e getLifecycle() {
      return registry;
    }
  };

  @Override public void g() {
    subject.e(true);
  }

  @Override public void h() {
    subject.e(false);
  }

  /**
   * Observable that keeps emitting regardless of any screen lifecycle.
   */
  public final c.b.k<T> toAlwaysObservable() {
    c.b.k<T> observable = LiveDataObservables.toObservable(ALWAYS_ON, this);
    Intrinsics.checkExpressionValueIsNotNull(observable, "ArchUtils.toObservable(ALWAYS_ON, this)");
    return observable;
  }

  public final c.b.k<T> toObservable(j owner) {
    c.b.k<T> observable = LiveDataObservables.toObservable(owner, this);
    Intrinsics.checkExpressionValueIsNotNull(observable, "ArchUtils.toObservable(lifecycleOwner, this)");
    return observable;
  }
}
