package app.content.page;

import io.reactivex.functions.Predicate;
import kotlin.Pair;

public final class BlockedContentFilter<T> implements Predicate {
    public static final BlockedContentFilter INSTANCE = new BlockedContentFilter<>();

    /**
     * Passes only content not written by the current user.
     */
    @Override
    public boolean test(Object o) {
        Pair it = (Pair) o;
        return !((RequestJoin) it.getSecond()).requestLoginEvent.isConsumed;
    }
}
