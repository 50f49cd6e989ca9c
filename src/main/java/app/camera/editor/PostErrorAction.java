/*
 * Forwards the throwable unchanged to errorLiveData and does nothing else; PostDisposeAction
 * resets the running flag.
 */
package app.camera.editor;

import io.reactivex.functions.Consumer;

/**
 * Passes an upload or save error to the screen.
 */
public final class PostErrorAction implements Consumer<Throwable> {
    public final CommunityEditorViewModel viewModel;

    public PostErrorAction(CommunityEditorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable error) {
        this.viewModel.errorLiveData.dispatchValue(error);
    }
}
