/*
 * Stateless filter, shared through INSTANCE, that passes only FOREGROUND app states. A null state
 * throws NullPointerException instead of returning false.
 */
package app.home;

import app.format.ForegroundTracker.State;

public final class ForegroundPredicate<T> implements io.reactivex.functions.Predicate<State> {
    public static final ForegroundPredicate INSTANCE = new ForegroundPredicate();

    @Override
    public final boolean test(State state) {
        if (state == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
            throw null;
        }
        if (state == State.FOREGROUND) {
            return true;
        }
        return false;
    }
}
