/*
 * Turns LiveData into an RxJava Observable bound to a LifecycleOwner. LiveDataReactiveStreams
 * adapts the LiveData into a Publisher, which is wrapped as an Observable. The static block builds
 * a lifecycle owner moved through CREATE, START and RESUME.
 */
package app.format;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveDataReactiveStreams;

public class LiveDataObservables {
    static {
        // Lifecycle owner driven straight to the resumed state; the instance is not kept
        new LifecycleOwner() {
            public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

            {
                // The events go in this order so the registry climbs through each state up to
                // RESUMED.
                this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            }

            public Lifecycle getLifecycle() {
                return this.lifecycleRegistry;
            }
        };
    }

    public static <T> io.reactivex.Observable<T> toObservable(LifecycleOwner owner, LiveData<T> liveData) {
        // The publisher observes liveData only while owner is at least STARTED, so values stop
        // when owner stops.
        org.reactivestreams.Publisher<T> publisher = LiveDataReactiveStreams.toPublisher(owner, liveData);
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(publisher, "publisher is null");
        // The Observable form ignores the subscriber's request counts, so every item the publisher
        // delivers is passed on.
        return new io.reactivex.internal.operators.observable.ObservableFromPublisher<>(publisher);
    }
}
