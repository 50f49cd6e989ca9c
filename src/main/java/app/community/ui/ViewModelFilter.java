/*
 * Lets a community enter model through only if the fragment is visible at that moment; the model
 * itself is never inspected, so a hidden fragment loses it.
 */
package app.community.ui;

import io.reactivex.functions.Predicate;

/**
 * Passes the community enter model only while the fragment is shown to the user.
 */
public final class ViewModelFilter implements Predicate<CommunityEnterModel> {
    public final CommunityFragment fragment;

    public ViewModelFilter(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(CommunityEnterModel it) {
        return this.fragment.isVisibleToUser();
    }
}
