package app.content.page;

import io.reactivex.functions.Predicate;
import kotlin.Pair;

public final class BlockedContentFilter<T> implements Predicate {
    public static final BlockedContentFilter INSTANCE = new BlockedContentFilter<>();

    /**
     * Passes only login requests not acted on yet (EventRequestMapper marks each one consumed).
     */
    @Override
    public boolean test(Object o) {
        Pair it = (Pair) o;
        return !((RequestJoin) it.getSecond()).requestLoginEvent.isConsumed;
    }
}
