/*
 * Stateless predicate, shared through INSTANCE, that drops UserAction.FLUSH and lets every other
 * action through.
 */
package app.content.page;

import app.common.ui.UserAction;
import io.reactivex.functions.Predicate;

public final class FlushFilter<T> implements Predicate {
    public static final FlushFilter INSTANCE = new FlushFilter<>();

    @Override
    public boolean test(Object o) {
        UserAction it = (UserAction) o;
        return it != UserAction.FLUSH;
    }
}
