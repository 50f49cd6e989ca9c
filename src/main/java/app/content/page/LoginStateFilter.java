/*
 * Lets an emission through only while the host's selection state has ordinal 0 or 2. The test
 * therefore depends on the declaration order of ContentBookScrollState's constants.
 */
package app.content.page;

import app.community.contentbook.ContentBookScrollState;
import io.reactivex.functions.Predicate;

public final class LoginStateFilter<T> implements Predicate {
    public final LoginHostFragment fragment;

    public LoginStateFilter(LoginHostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean test(Object it) {
        ContentBookScrollState state = fragment.selectionState;
        int ordinal = state.ordinal();
        return ordinal == 0 || ordinal == 2;
    }
}
