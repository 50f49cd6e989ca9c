/*
 * Republishes a lifecycle through two BehaviorSubjects: each event goes to eventSubject, and then
 * the lifecycle's current state goes to stateSubject. A late subscriber first receives the latest
 * value. Both subjects stay empty until the observer is added to a Lifecycle.
 */
package io.venti.extension;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.subjects.BehaviorSubject;

public final class RxLifecycleObserver implements LifecycleObserver {
   public final BehaviorSubject<Lifecycle.Event> eventSubject;
   public final BehaviorSubject<Lifecycle.State> stateSubject;

   public RxLifecycleObserver() {
      BehaviorSubject<Lifecycle.Event> events = BehaviorSubject.create();
      this.eventSubject = events;
      BehaviorSubject<Lifecycle.State> states = BehaviorSubject.create();
      this.stateSubject = states;
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
   public final void onAny(LifecycleOwner source, Lifecycle.Event event) {
      this.eventSubject.onNext(event);
      BehaviorSubject<Lifecycle.State> states = this.stateSubject;
      Lifecycle lifecycle = source.getLifecycle();
      // The cast requires the owner's lifecycle to be a LifecycleRegistry; any other Lifecycle
      // type throws ClassCastException here.
      states.onNext(((LifecycleRegistry) lifecycle).getCurrentState());
   }
}
