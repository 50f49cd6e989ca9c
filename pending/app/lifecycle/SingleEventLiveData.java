package app.lifecycle;

import a6.q.j;
import a6.q.q;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Delivers each set value at most once, to one observer.
 */
public final class SingleEventLiveData<T> extends SafeLiveData<T> {
  public final AtomicBoolean pending = new AtomicBoolean(false);

  @Override public void e(j owner, final q<? super T> observer) {
    if (owner == null) {
      Intrinsics.checkParameterIsNotNull("owner");
      throw null;
    }
    if (observer == null) {
      Intrinsics.checkParameterIsNotNull("observer");
      throw null;
    }

    super.e(owner, new q<T>() {
      @Override public void a(T t) {
        // Only the first observer to see a new value receives it; later ones are skipped.
        if (pending.compareAndSet(true, false)) {
          observer.a(t);
        }
      }
    });
  }

  @Override public void k(T value) {
    // Must be set before super.k, which notifies observers synchronously.
    pending.set(true);
    super.k(value);
  }
}
