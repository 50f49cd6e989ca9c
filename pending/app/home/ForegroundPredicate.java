package app.home;

import app.format.State;

/**
 * Passes only app-state events that equal FOREGROUND.
 */
public final class ForegroundPredicate<T> implements c.b.x.k<State> {
    public static final ForegroundPredicate INSTANCE = new ForegroundPredicate();

    @Override
    public final boolean a(State state) {
        // A null state throws rather than being filtered out.
        if (state == null) {
            d6.r.c.g.g("it");
            throw null;
        }
        if (state == State.FOREGROUND) {
            return true;
        }
        return false;
    }
}
