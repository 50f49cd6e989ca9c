/*
 * Gates page-position events on the fragment's visibility at the moment each arrives; the position
 * is never read, and events arriving while hidden are dropped rather than held.
 */
package app.community.ui;

import io.reactivex.functions.Predicate;

/**
 * Passes a page change only while the fragment is shown to the user.
 */
public final class FlagFilter implements Predicate<Integer> {
    public final CommunityFragment fragment;

    public FlagFilter(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(Integer position) {
        return this.fragment.isVisibleToUser();
    }
}
