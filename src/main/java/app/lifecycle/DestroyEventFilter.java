package app.lifecycle;

import androidx.lifecycle.Lifecycle;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Predicate passing only ON_DESTROY lifecycle events.
 */
public final class DestroyEventFilter<T> implements Predicate {
  public static final DestroyEventFilter INSTANCE = new DestroyEventFilter<>();

  @Override public boolean test(Object o) {
    Lifecycle.Event lifecycleEvent = (Lifecycle.Event) o;
    // A null event is rejected with an exception rather than treated as false.
    if (lifecycleEvent == null) {
      Intrinsics.checkParameterIsNotNull(null, "event");
      throw null;
    }

    return lifecycleEvent == Lifecycle.Event.ON_DESTROY;
  }
}
