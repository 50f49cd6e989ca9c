package app.format;

import androidx.lifecycle.LiveData;

import a6.q.e;
import a6.q.j;
import a6.q.k;
import a6.q.n;

public class LiveDataObservables {
    static {
        // Lifecycle owner driven straight to the resumed state; the instance is not kept
        new j() {
            public k lifecycleRegistry = new k(this);

            {
                this.lifecycleRegistry.d(e.a.ON_CREATE);
                this.lifecycleRegistry.d(e.a.ON_START);
                this.lifecycleRegistry.d(e.a.ON_RESUME);
            }

            public e getLifecycle() {
                return this.lifecycleRegistry;
            }
        };
    }

    /**
     * Wraps the publisher built from the owner and live data as an observable.
     */
    public static <T> c.b.k<T> toObservable(j owner, LiveData<T> liveData) {
        n publisher = new n<>(owner, liveData);
        // Rejects a null publisher before it is wrapped.
        c.b.y.b.b.a(publisher, "publisher is null");
        return new c.b.y.e.d.v<>(publisher);
    }
}
