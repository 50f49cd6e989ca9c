/*
 * Receives a CommunityInfoResp from an Rx stream and stores its community on the PublishViewModel
 * through the static setCommunity; any other emitted type fails the cast.
 */
package app.camera.editor;

import io.reactivex.functions.Consumer;
import io.venti.data.community.CommunityInfoResp;

public final class CommunityInfoConsumer implements Consumer {
    public final PublishViewModel viewModel;

    public CommunityInfoConsumer(PublishViewModel publishViewModel) {
        this.viewModel = publishViewModel;
    }

    @Override
    public void accept(Object obj) {
        CommunityInfoResp resp = (CommunityInfoResp) obj;
        PublishViewModel.setCommunity(this.viewModel, resp.getCommunity());
    }
}
