/*
 * Dispatches the CommunityMeta that the save returned to communityLiveData as is;
 * PostDisposeAction handles the running flag.
 */
package app.camera.editor;

import io.reactivex.functions.Consumer;

import io.venti.data.community.CommunityMeta;

/**
 * Passes the created or edited community to the screen.
 */
public final class PostSuccessAction implements Consumer<CommunityMeta> {
    public final CommunityEditorViewModel viewModel;

    public PostSuccessAction(CommunityEditorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(CommunityMeta communityMeta) {
        this.viewModel.communityLiveData.dispatchValue(communityMeta);
    }
}
