/*
 * Predicate that answers true only for e.a.ON_DESTROY and throws when given null; it holds no
 * state, so the one INSTANCE can be shared.
 */
package app.lifecycle;

import a6.q.e;

import c.b.x.k;

import d6.r.c.g;

public final class DestroyEventFilter<T> implements k {
  public static final DestroyEventFilter INSTANCE = new DestroyEventFilter<>();

  @Override public boolean a(Object o) {
    e.a lifecycleEvent = (e.a) o;
    if (lifecycleEvent == null) {
      g.g("event");
      throw null;
    }

    return lifecycleEvent == e.a.ON_DESTROY;
  }
}
