/*
 * Drops a community id equal to the one the fragment holds, so choosing the community already on
 * screen triggers no reload.
 */
package app.community.ui;

import io.reactivex.functions.Predicate;

/**
 * Passes a community id of the content book only when it differs from the one this fragment shows.
 */
public final class CommunityChangedFilter implements Predicate<Object> {
    public final CommunityFragment fragment;

    public CommunityChangedFilter(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(Object communityId) {
        // The element is cast to Long, so a stream of any other type fails with
        // ClassCastException.
        return (Long) communityId != this.fragment.getCommunityId();
    }
}
