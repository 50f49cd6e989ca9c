/*
 * Turns clicks on a view into Empty.INSTANCE events for one observer. When r.l accepts the
 * observer, B builds a ClickListener, hands it to the observer through d, and then installs it as
 * the view's click listener. Calling the listener's b removes it from the view.
 */
package app.rx.view;

import android.view.View;

import app.rx.predicates.Empty;

import c.b.k;
import c.b.p;

import k3.i.a.d.e.o.r;

public final class ClickObservable extends k<Object> {
    public final View view;

    public ClickObservable(View view) {
        this.view = view;
    }

    @Override
    public void B(p<? super Object> observer) {
        if (!r.l(observer)) {
            return;
        }

        ClickListener listener = new ClickListener(view, observer);
        observer.d(listener);
        view.setOnClickListener(listener);
    }

    public static final class ClickListener extends c.b.u.a implements View.OnClickListener {
        public final View view;
        public final p<? super Object> observer;

        public ClickListener(View view, p<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onClick(View v) {
            // A click is forwarded only while a() returns false; otherwise it is dropped.
            if (!a()) {
                observer.e(Empty.INSTANCE);
            }
        }

        @Override
        public void b() {
            view.setOnClickListener(null);
        }
    }
}
