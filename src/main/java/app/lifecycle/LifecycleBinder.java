package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.format.AppLogger;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableHide;

import io.venti.extension.RxLifecycleObserver;

/**
 * Disposes the held subscription once the owner reaches ON_DESTROY.
 */
public final class LifecycleBinder {
  public final LifecycleOwner lifecycleOwner;
  public final RxLifecycleObserver lifecycleObserver;
  /**
   * Set by callers; cleared only from the destroy handler below.
   */
  public io.reactivex.disposables.CompositeDisposable disposable;

  public LifecycleBinder(LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
    this.lifecycleObserver = new RxLifecycleObserver();
    // Observer must be registered before reading its subject so events are captured.
    this.lifecycleOwner.getLifecycle().addObserver(this.lifecycleObserver);
    io.reactivex.subjects.BehaviorSubject eventSubject = this.lifecycleObserver.eventSubject;
    if (eventSubject == null) {
      throw null;
    }
    Observable lifecycleEvents = new ObservableHide<>(eventSubject);
    lifecycleEvents
        .filter(DestroyEventFilter.INSTANCE)
        .subscribe(new Consumer<Lifecycle.Event>() {
          @Override public void accept(Lifecycle.Event lifecycleEvent) {
            // Locked because callers may replace the disposable on another thread.
            synchronized (LifecycleBinder.this) {
              // Skips an already disposed subscription so it is not disposed twice.
              if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
                disposable = null;
                AppLogger.log("dispose : " + lifecycleOwner);
              }
            }
          }
        }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
  }
}
