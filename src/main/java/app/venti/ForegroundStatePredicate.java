/*
 * RxJava predicate that passes only ForegroundTracker.State.FOREGROUND; every other state, and
 * null, is rejected.
 */
package app.venti;

import app.format.ForegroundTracker;

/**
 * state == FOREGROUND
 */
public final class ForegroundStatePredicate<T> implements io.reactivex.functions.Predicate<ForegroundTracker.State> {

    public static final ForegroundStatePredicate INSTANCE = new ForegroundStatePredicate();

    public ForegroundStatePredicate() {
    }

    @Override
    public boolean test(ForegroundTracker.State it) {
        // Identity comparison is sufficient because enum constants are singletons.
        return it == ForegroundTracker.State.FOREGROUND;
    }
}
