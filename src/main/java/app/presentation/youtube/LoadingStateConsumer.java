/*
 * Runs when a search page load starts. For a non-refresh load it pushes true to the view model's
 * loading subject, and in every case it marks the shared SearchRequest as not finished.
 * SearchLoadCallback undoes both steps.
 */
package app.presentation.youtube;

public final class LoadingStateConsumer<T> implements io.reactivex.functions.Consumer {
    public final EditorSearchViewModel viewModel;
    public final boolean isRefresh;
    public final EditorSearchViewModel.SearchRequest pageState;

    @Override
    public void accept(Object obj) {
        // Refresh loads send no loading signal here.
        if (!this.isRefresh) {
            EditorSearchViewModel editorSearchViewModel = this.viewModel;
            editorSearchViewModel.loadingSubject.onNext(Boolean.TRUE);
        }
        this.pageState.finished = false;
    }

    public LoadingStateConsumer(EditorSearchViewModel editorSearchViewModel, boolean isRefresh, EditorSearchViewModel.SearchRequest searchRequest) {
        this.viewModel = editorSearchViewModel;
        this.isRefresh = isRefresh;
        this.pageState = searchRequest;
    }
}
