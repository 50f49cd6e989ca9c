/*
 * LiveData that hands each new value to at most one observer callback, through a pending flag that
 * setValue raises and that each wrapped observer must clear before it forwards the value.
 */
package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleEventLiveData<T> extends SafeLiveData<T> {
  public final AtomicBoolean pending = new AtomicBoolean(false);

  @Override public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
    if (owner == null) {
      Intrinsics.checkParameterIsNotNull(null, "owner");
      throw null;
    }
    if (observer == null) {
      Intrinsics.checkParameterIsNotNull(null, "observer");
      throw null;
    }

    super.observe(owner, new Observer<T>() {
      @Override public void onChanged(T t) {
        // So with two observers only the first to run gets the value, and a late observer that is
        // replayed the last value gets nothing.
        if (pending.compareAndSet(true, false)) {
          observer.onChanged(t);
        }
      }
    });
  }

  @Override public void setValue(T value) {
    // The flag is set before super.setValue, which delivers to active observers at once; if it
    // were set afterwards, they would all drop the value.
    pending.set(true);
    super.setValue(value);
  }
}
