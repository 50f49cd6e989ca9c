/*
 * Filters a stream of ForegroundTracker.State values. The shared FOREGROUND_INSTANCE (variant 0)
 * passes only FOREGROUND and INSTANCE (variant 1) passes only BACKGROUND. A null state raises a
 * NullPointerException through Intrinsics, and a variant outside 0 and 1 ends in throw null.
 */
package unnamed;

import app.format.ForegroundTracker;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class AppStatePredicate<T> implements Predicate {
    public static final AppStatePredicate FOREGROUND_INSTANCE = new AppStatePredicate(0);
    public static final AppStatePredicate INSTANCE = new AppStatePredicate(1);
    public final int variant;

    public AppStatePredicate(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean test(Object value) {
        int variant = this.variant;
        if (variant != 0) {
            if (variant == 1) {
                ForegroundTracker.State state = (ForegroundTracker.State) value;
                if (state != null) {
                    // Enum constants are compared by identity, so every other state, including
                    // FOREGROUND, is filtered out here.
                    return state == ForegroundTracker.State.BACKGROUND;
                }
                Intrinsics.throwJavaNpe("it");
                throw null;
            }
            throw null;
        }
        ForegroundTracker.State state = (ForegroundTracker.State) value;
        if (state != null) {
            return state == ForegroundTracker.State.FOREGROUND;
        }
        Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
