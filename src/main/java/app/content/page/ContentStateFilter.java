/*
 * Passes an emission only while the fragment's selection state has ordinal 0 or 2. Reordering
 * ContentBookScrollState's constants would change which emissions pass.
 */
package app.content.page;

import app.community.contentbook.ContentBookScrollState;
import io.reactivex.functions.Predicate;

public final class ContentStateFilter<T> implements Predicate {
    public final JoinFragment viewModel;

    public ContentStateFilter(JoinFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean test(Object it) {
        ContentBookScrollState state = viewModel.selectionState;
        int ordinal = state.ordinal();
        return ordinal == 0 || ordinal == 2;
    }
}
