/*
 * Each subscriber gets its own LiveData observer, driven by its requests. The library runs request
 * and cancel at once when called on the main thread, but this code always posts them to the main
 * looper, so they only take effect once that looper runs.
 */
package androidx.lifecycle;

// Stand-in for lifecycle-reactivestreams 2.2.0 (not served by the registry this build reaches):
// only toPublisher, as app.format.LiveDataObservables calls it. Each subscriber observes the
// LiveData with the given owner on the main thread and gets its values while it has demand; the
// latest value is kept while there is none. Cancelling removes the observer.

import android.os.Handler;
import android.os.Looper;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class LiveDataReactiveStreams {
    private LiveDataReactiveStreams() {
    }

    public static <T> Publisher<T> toPublisher(final LifecycleOwner lifecycle, final LiveData<T> liveData) {
        return new Publisher<T>() {
            @Override
            public void subscribe(final Subscriber<? super T> subscriber) {
                final Handler main = new Handler(Looper.getMainLooper());
                subscriber.onSubscribe(new Subscription() {
                    private boolean canceled;
                    private long requested;
                    private T latest;
                    private final Observer<T> observer = new Observer<T>() {
                        @Override
                        public void onChanged(T value) {
                            if (canceled) {
                                return;
                            }
                            if (requested > 0) {
                                latest = null;
                                subscriber.onNext(value);
                                if (requested != Long.MAX_VALUE) {
                                    requested--;
                                }
                            } else {
                                latest = value;
                            }
                        }
                    };
                    private boolean observing;

                    @Override
                    public void request(final long n) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (canceled) {
                                    return;
                                }
                                if (n <= 0L) {
                                    canceled = true;
                                    if (observing) {
                                        liveData.removeObserver(observer);
                                        observing = false;
                                    }
                                    latest = null;
                                    subscriber.onError(new IllegalArgumentException("Non-positive request"));
                                    return;
                                }
                                requested = requested + n >= requested ? requested + n : Long.MAX_VALUE;
                                if (!observing) {
                                    observing = true;
                                    liveData.observe(lifecycle, observer);
                                } else if (latest != null) {
                                    observer.onChanged(latest);
                                    latest = null;
                                }
                            }
                        });
                    }

                    @Override
                    public void cancel() {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (canceled) {
                                    return;
                                }
                                canceled = true;
                                if (observing) {
                                    liveData.removeObserver(observer);
                                    observing = false;
                                }
                                latest = null;
                            }
                        });
                    }
                });
            }
        };
    }
}
