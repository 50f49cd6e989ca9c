/*
 * Turns long presses on a view into Empty.INSTANCE events, with the callable checked on each press
 * to decide whether to emit. B hands a LongClickListener to the observer through d before setting
 * it on the view, and its b clears the view's long-click listener.
 */
package app.rx.view;

import android.view.View;

import app.rx.predicates.Empty;

import c.b.k;
import c.b.p;

import java.util.concurrent.Callable;

import k3.i.a.d.e.o.r;

public final class LongClickObservable extends k<Object> {
    public final View view;
    public final Callable<Boolean> callable;

    public LongClickObservable(View view, Callable<Boolean> callable) {
        this.view = view;
        this.callable = callable;
    }

    @Override
    public void B(final p<? super Object> observer) {
        if (!r.l(observer)) {
            return;
        }
        LongClickListener listener = new LongClickListener(view, callable, observer);
        observer.d(listener);
        view.setOnLongClickListener(listener);
    }

    public static final class LongClickListener extends c.b.u.a implements View.OnLongClickListener {
        public final View view;
        public final Callable<Boolean> callable;
        public final p<? super Object> observer;

        public LongClickListener(View view,
                          Callable<Boolean> callable, p<? super Object> observer) {
            this.view = view;
            this.observer = observer;
            this.callable = callable;
        }

        @Override
        public void b() {
            view.setOnLongClickListener(null);
        }

        @Override
        public boolean onLongClick(View v) {
            // The press is consumed, returning true, only when a() is false and the callable
            // returns true, as it does for Predicates.alwaysTrueCallable. If the callable throws,
            // the exception is passed to the observer's b and dispose is called. In every other
            // case the method returns false.
            if (!a()) {
                try {
                    if (callable.call()) {
                        observer.e(Empty.INSTANCE);
                        return true;
                    }
                } catch (Exception e) {
                    observer.b(e);
                    dispose();
                }
            }
            return false;
        }
    }
}
