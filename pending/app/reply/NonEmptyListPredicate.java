package app.reply;

import java.util.Collection;
import java.util.List;

/**
 * Filter that lets only non-empty lists through, so empty pages never reach the mapping step.
 */
public final class NonEmptyListPredicate<T> implements c.b.x.k {
    public static final NonEmptyListPredicate INSTANCE = new NonEmptyListPredicate<>();

    public NonEmptyListPredicate() {
    }

    @Override
    public boolean a(Object o) {
        // A null element throws a null-pointer error instead of being treated as empty.
        Collection list = (List) o;
        if (list != null) {
            return !list.isEmpty();
        }
        d6.r.c.g.g("it");
        throw null;
    }
}
