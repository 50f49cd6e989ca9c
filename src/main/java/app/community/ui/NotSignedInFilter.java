/*
 * Rx predicate that ignores the value and lets it through only while the fragment's community view
 * model reports the user as not signed in.
 */
package app.community.ui;

import io.reactivex.functions.Predicate;

public final class NotSignedInFilter<T> implements Predicate {

    public final CommunityFragment fragment;

    public NotSignedInFilter(CommunityFragment communityFragment) {
        this.fragment = communityFragment;
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object o) {
        return !this.fragment.getCommunityViewModel().isSignedIn();
    }
}
