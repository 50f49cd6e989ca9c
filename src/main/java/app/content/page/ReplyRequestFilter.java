/*
 * Stateless predicate over kotlin Pairs that passes a pair exactly when its first element, cast to
 * Boolean, is true; the second element is never read.
 */
package app.content.page;

import io.reactivex.functions.Predicate;
import kotlin.Pair;

/**
 * Lets a (write, reply) request from the login gate through when its flag is set.
 */
public final class ReplyRequestFilter<T> implements Predicate<T> {
    public static final ReplyRequestFilter INSTANCE = new ReplyRequestFilter<>();

    @Override
    public boolean test(T t) {
        Pair pair = (Pair) t;
        return (Boolean) pair.getFirst();
    }
}
