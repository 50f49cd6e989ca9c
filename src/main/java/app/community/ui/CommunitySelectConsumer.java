/*
 * Switches the fragment to a community id from the stream: the id is stored in the fragment's
 * arguments, then the view model observes it and reloads meta and info.
 */
package app.community.ui;

import android.os.Bundle;

import io.reactivex.functions.Consumer;

/**
 * Switches the fragment to the community the content book selected and loads it.
 */
public final class CommunitySelectConsumer implements Consumer<Object> {
    public final CommunityFragment fragment;

    public CommunitySelectConsumer(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object id) {
        long communityId = (Long) id;
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            // Later reads of key_community_id see the new id; a fragment without arguments only
            // switches its view model.
            arguments.putLong("key_community_id", communityId);
        }
        CommunityViewModel viewModel = this.fragment.getCommunityViewModel();
        // observeCommunity is the only call that takes the id, and it runs before both loads.
        viewModel.observeCommunity(communityId);
        viewModel.loadCommunityMeta();
        viewModel.loadCommunityInfo();
    }
}
