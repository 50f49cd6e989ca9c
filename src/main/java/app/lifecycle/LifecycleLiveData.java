/*
 * LiveData that mirrors its own active state into a BehaviorSubject and turns itself into an
 * RxJava Observable through LiveDataObservables, bound either to a caller's LifecycleOwner or to
 * the always-resumed ALWAYS_ON. LiveData calls onActive, which pushes true, when active observers
 * go from none to some, and onInactive, which pushes false, when they go back to none. compose, m
 * and observeLifeCycle are plain aliases of toObservable.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import androidx.lifecycle.LiveData;

import app.format.LiveDataObservables;

import kotlin.jvm.internal.Intrinsics;

public class LifecycleLiveData<T> extends LiveData<T> {
  /**
   * Created without a seed, so a subscriber sees nothing until the first activation change, and
   * after that gets the latest flag.
   */
  public final io.reactivex.subjects.BehaviorSubject<Boolean> subject = io.reactivex.subjects.BehaviorSubject.create();

  // Lifecycle owner that stays in the resumed state for good.
  public static final LifecycleOwner ALWAYS_ON = new LifecycleOwner() {
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    {
      // These three events in this order move the registry to RESUMED; with no ON_DESTROY it never
      // leaves that state, so anything bound to it stays active.
      registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
      registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
      registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override public Lifecycle getLifecycle() {
      return registry;
    }
  };

  @Override protected void onActive() {
    subject.onNext(true);
  }

  @Override protected void onInactive() {
    subject.onNext(false);
  }

  public final io.reactivex.Observable<T> toAlwaysObservable() {
    io.reactivex.Observable<T> observable = LiveDataObservables.toObservable(ALWAYS_ON, this);
    Intrinsics.checkExpressionValueIsNotNull(observable, "ArchUtils.toObservable(ALWAYS_ON, this)");
    return observable;
  }

  /** ContentBookFragment's name for {@link #toObservable(LifecycleOwner)}. */
  public final io.reactivex.Observable<T> compose(LifecycleOwner owner) {
    return toObservable(owner);
  }

  public final io.reactivex.Observable<T> toObservable(LifecycleOwner owner) {
    io.reactivex.Observable<T> observable = LiveDataObservables.toObservable(owner, this);
    Intrinsics.checkExpressionValueIsNotNull(observable, "ArchUtils.toObservable(lifecycleOwner, this)");
    return observable;
  }

  /** The first commit's name for {@link #toObservable(LifecycleOwner)} (R8's shrunk name of it). */
  public final io.reactivex.Observable<T> m(LifecycleOwner owner) {
    return toObservable(owner);
  }

  /** HomeFragment's name for {@link #toObservable(LifecycleOwner)}. */
  public final io.reactivex.Observable<T> observeLifeCycle(LifecycleOwner owner) {
    return toObservable(owner);
  }
}
