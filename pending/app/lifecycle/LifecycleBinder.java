/*
 * Ties a disposable to a lifecycle owner: the constructor adds a new RxLifecycleObserver to the
 * owner's lifecycle, wraps its eventSubject, and attaches DestroyEventFilter and a callback. The
 * callback locks on the binder, disposes the disposable field, clears it and logs the owner. Other
 * code assigns the field.
 */
package app.lifecycle;

import a6.q.e;
import a6.q.j;

import app.format.AppLogger;
import c.b.k;
import c.b.x.f;
import c.b.y.e.d.x;

import io.venti.extension.RxLifecycleObserver;

public final class LifecycleBinder {
  public final j lifecycleOwner;
  public final RxLifecycleObserver lifecycleObserver;
  public c.b.v.b disposable;

  public LifecycleBinder(j lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
    this.lifecycleObserver = new RxLifecycleObserver();
    this.lifecycleOwner.getLifecycle().a(this.lifecycleObserver);
    c.b.d0.a eventSubject = this.lifecycleObserver.eventSubject;
    if (eventSubject == null) {
      throw null;
    }
    k lifecycleEvents = new x<>(eventSubject);
    lifecycleEvents
        .p(DestroyEventFilter.INSTANCE)
        .A(new f<e.a>() {
          @Override public void f(e.a lifecycleEvent) {
            synchronized (LifecycleBinder.this) {
              if (disposable != null && !disposable.g) {
                disposable.dispose();
                // Clearing it means a repeated event finds null and skips, so each assigned
                // disposable is disposed once.
                disposable = null;
                AppLogger.log("dispose : " + lifecycleOwner);
              }
            }
          }
        }, c.b.y.b.a.e, c.b.y.b.a.c, c.b.y.b.a.d);
  }
}
