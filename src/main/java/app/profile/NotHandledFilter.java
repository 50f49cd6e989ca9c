/*
 * A predicate over pairs of a value and a RequestLoginEvent that passes only events whose
 * isConsumed flag is false; FollowActionMapper sets that flag when it handles an event.
 */
package app.profile;

import app.common.ui.RequestLoginEvent;
import io.reactivex.functions.Predicate;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class NotHandledFilter<T> implements Predicate {
    public static final NotHandledFilter INSTANCE = new NotHandledFilter();

    @Override
    public boolean test(Object obj) {
        Pair pair = (Pair) obj;
        // A null pair makes the parameter check throw instead of returning false.
        if (pair == null) {
            Intrinsics.checkParameterIsNotNull(null, "it");
            throw null;
        } else if (!((RequestLoginEvent) pair.getSecond()).isConsumed) {
            return true;
        } else {
            return false;
        }
    }
}
