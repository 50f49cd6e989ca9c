/*
 * Stores an incoming CommunityMeta as the view model's pendingCommunity. It then builds a
 * CommunityChooserState from the view model's selected, joined and other community items and hands
 * that state to stateLiveData through its o method.
 */
package app.camera.editor;

import io.venti.data.community.CommunityMeta;

public final class CommunityMetaConsumer2<T> implements io.reactivex.functions.Consumer {
    public final CommunityChooserLoader loader;

    public CommunityMetaConsumer2(CommunityChooserLoader communityChooserLoader) {
        this.loader = communityChooserLoader;
    }

    @Override
    public void accept(Object obj) {
        CommunityMeta communityMeta = (CommunityMeta) obj;
        PublishViewModel publishViewModel = this.loader.viewModel;
        publishViewModel.pendingCommunity = communityMeta;
        CommunityChooserState state = new CommunityChooserState(publishViewModel.getSelectedCommunityItem(), this.loader.viewModel.getJoinedCommunityItems(), this.loader.viewModel.getCommunityItems());
        this.loader.viewModel.stateLiveData.o(state);
    }
}
