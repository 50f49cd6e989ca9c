package app.rx.swiperefresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.rx.predicates.Empty;

import c.b.k;
import c.b.p;

import k3.i.a.d.e.o.r;

/**
 * Create an {@linkplain p observable} of refresh events for
 * a given {@link SwipeRefreshLayout}.
 * <p><em>Warning:</em> The created observable keeps a strong reference to {@code view}. Unsubscribe
 * to free this reference.
 */
public final class RefreshObservable extends k<Object> {
    public final SwipeRefreshLayout view;

    public RefreshObservable(SwipeRefreshLayout view) {
        this.view = view;
    }

    @Override
    public void B(p<? super Object> observer) {
        // When r.l rejects the observer, no listener is created or attached.
        if (!r.l(observer)) {
            return;
        }
        RefreshListener listener = new RefreshListener(view, observer);
        // The listener reaches the observer before it is attached to the view.
        observer.d(listener);
        // SwipeRefreshLayout holds one listener, so this replaces any earlier one and only the
        // newest subscription gets refreshes.
        view.setOnRefreshListener(listener);
    }

    public static final class RefreshListener extends c.b.u.a implements SwipeRefreshLayout.h {
        public final SwipeRefreshLayout view;
        public final p<? super Object> observer;

        public RefreshListener(SwipeRefreshLayout view, p<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void b() {
            // Clears whatever listener the view holds at this point.
            view.setOnRefreshListener(null);
        }

        @Override
        public void r() {
            // Emits on every refresh, with no a() check as in the click listeners.
            observer.e(Empty.INSTANCE);
        }
    }
}
