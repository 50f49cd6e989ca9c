/*
 * RxJava predicate that passes only non-empty lists; a null input throws Kotlin's parameter
 * null-check exception. The shared INSTANCE holds no state, so one object can serve every chain.
 */
package app.reply;

import java.util.Collection;
import java.util.List;

public final class NonEmptyListPredicate<T> implements io.reactivex.functions.Predicate {
    public static final NonEmptyListPredicate INSTANCE = new NonEmptyListPredicate<>();

    public NonEmptyListPredicate() {
    }

    @Override
    public boolean test(Object o) {
        Collection list = (List) o;
        if (list != null) {
            return !list.isEmpty();
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
