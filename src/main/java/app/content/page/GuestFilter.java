/*
 * Lets through only login items that LoginItem.Companion.isGuest does not report as guests, so
 * downstream handlers see only non-guest logins.
 */
package app.content.page;

import app.entercode.LoginItem;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class GuestFilter<T> implements Predicate<LoginItem> {
    /**
     * The filter has no fields, so one shared object can serve every stream.
     */
    public static final GuestFilter instance = new GuestFilter();
    /** instance under the name LoginHostFragment reads it by. */
    public static final GuestFilter INSTANCE = instance;

    public GuestFilter() {
    }

    @Override
    public final boolean test(LoginItem loginItem) {
        if (loginItem != null) {
            return !LoginItem.Companion.isGuest(loginItem);
        }
        // A null item ends in an exception instead of being filtered out.
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
