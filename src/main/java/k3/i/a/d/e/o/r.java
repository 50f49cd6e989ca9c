package k3.i.a.d.e.o;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

/**
 * Static methods that R8 merged into one class; each keeps the behaviour of the library or app
 * method its callers name.
 */
public final class r {
    private r() {}

    /** RxView.clicks: emits on each click of the view. */
    public static Observable<Object> x(View view) {
        return RxView.clicks(view);
    }

    /** RxSwipeRefreshLayout.refreshes: emits each time the user pulls the layout to refresh. */
    public static Observable<Object> x0(androidx.swiperefreshlayout.widget.SwipeRefreshLayout view) {
        return Observable.create(emitter -> {
            view.setOnRefreshListener(() -> emitter.onNext(kotlin.Unit.INSTANCE));
            emitter.setCancellable(() -> view.setOnRefreshListener(null));
        });
    }
}
