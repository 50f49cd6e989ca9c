/*
 * Runs when a popular-videos load is subscribed. It signals loading on the view model unless the
 * load is for a later page, and it clears the request's finished flag.
 */
package app.presentation.youtube;

public final class RequestDoneHandler<T> implements io.reactivex.functions.Consumer {
    public final EditorSearchViewModel.PopularRequest $request;
    public final EditorSearchViewModel $viewModel;
    public final boolean $watchPage;

    public RequestDoneHandler(EditorSearchViewModel editorSearchViewModel, boolean watchPage, EditorSearchViewModel.PopularRequest popularRequest) {
        this.$viewModel = editorSearchViewModel;
        this.$watchPage = watchPage;
        this.$request = popularRequest;
    }

    @Override
    public void accept(Object o) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) o;
        // $watchPage receives the loader's nextPage flag, so only first-page loads emit TRUE.
        if (!this.$watchPage) {
            this.$viewModel.loadingSubject.onNext(Boolean.TRUE);
        }
        this.$request.finished = false;
    }
}
