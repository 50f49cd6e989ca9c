/*
 * Ignores the disposable and sets uploadStateLiveData to true; PostDisposeAction sets the same
 * flag back to false when the save ends.
 */
package app.camera.editor;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * On subscribe: marks the save as running.
 */
public final class PostFinallyAction implements Consumer<Disposable> {
    public final CommunityEditorViewModel viewModel;

    public PostFinallyAction(CommunityEditorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Disposable disposable) {
        this.viewModel.uploadStateLiveData.dispatchValue(true);
    }
}
