/*
 * Ignores both arguments, so the running flag set by PostFinallyAction is cleared whether the save
 * returned a community or failed.
 */
package app.camera.editor;

import io.reactivex.functions.BiConsumer;

import io.venti.data.community.CommunityMeta;

/**
 * On success or error: marks the save as over.
 */
public final class PostDisposeAction implements BiConsumer<CommunityMeta, Throwable> {
    public final CommunityEditorViewModel viewModel;

    public PostDisposeAction(CommunityEditorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(CommunityMeta communityMeta, Throwable error) {
        this.viewModel.uploadStateLiveData.dispatchValue(false);
    }
}
