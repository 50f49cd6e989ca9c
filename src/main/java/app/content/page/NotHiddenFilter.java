/*
 * Shared Rx predicate that drops LoginItem values for which LoginItem.Companion.isHidden returns
 * true and passes all others.
 */
package app.content.page;

import app.entercode.LoginItem;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class NotHiddenFilter<T> implements Predicate {
    public static final NotHiddenFilter INSTANCE = new NotHiddenFilter();

    @Override
    public final boolean test(Object value) {
        LoginItem it = (LoginItem) value;
        Intrinsics.checkParameterIsNotNull(it, "it");
        return !LoginItem.Companion.isHidden(it);
    }
}
