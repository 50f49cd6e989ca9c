/*
 * Passes an emission only while the page's scroll state has ordinal 0 or 2. The result therefore
 * depends on ContentBookScrollState's declaration order.
 */
package app.content.page;

import app.community.contentbook.ContentBookScrollState;
import io.reactivex.functions.Predicate;

public final class StateAllowedFilter<T> implements Predicate {
    public final ContentPageFragment page;

    public StateAllowedFilter(ContentPageFragment page) {
        this.page = page;
    }

    @Override
    public boolean test(Object it) {
        ContentBookScrollState state = page.scrollState;
        int ordinal = state.ordinal();
        return ordinal == 0 || ordinal == 2;
    }
}
