package app.lifecycle;

import android.os.Looper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * LiveData settable from any thread; null values are dropped.
 */
public class SafeLiveData<T> extends LifecycleLiveData<T> implements Consumer<T> {
  public SafeLiveData() {
  }

  public SafeLiveData(T value) {
    dispatchValue(value);
  }

  /** The name the Kotlin view models call {@link #dispatchValue} by. */
  public final void setValueSafely(T val) {
    dispatchValue(val);
  }

  /** The first commit's name for {@link #dispatchValue} (R8's shrunk name of it). */
  public final void o(T val) {
    dispatchValue(val);
  }

  /** ContentBookFragment's name for {@link #dispatchValue}. */
  public final void onNext(T val) {
    dispatchValue(val);
  }

  public final void refresh() {
    dispatchValue(getValue());
  }

  /** The first commit's name for {@link #refresh} (R8's shrunk name of it). */
  public final void n() {
    refresh();
  }

  /** ReplyViewModel's name for {@link #refresh}. */
  public final void notifyChanged() {
    refresh();
  }

  @Override public void accept(T value) {
    dispatchValue(value);
  }

  /**
   * Posts to the main thread when called off it; sets directly on it.
   */
  public final void dispatchValue(T val) {
    if (val == null) {
      return;
    }

    if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
      setValue(val);
    } else {
      postValue(val);
    }
  }

  /** MediaPickerViewModel's name for {@link #dispatchValue}. */
  public final void emit(T val) {
    dispatchValue(val);
  }

  /** SchemeLaunchActivity's name for {@link #dispatchValue}. */
  public final void post(T val) {
    dispatchValue(val);
  }
}
