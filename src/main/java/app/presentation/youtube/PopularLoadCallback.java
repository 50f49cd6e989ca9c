/*
 * Final step of a popular-video page load, called with two values it ignores. For a non-refresh
 * load it pushes false to the loading subject, and it always marks the shared PopularRequest as
 * finished.
 */
package app.presentation.youtube;

public final class PopularLoadCallback<T1, T2> implements io.reactivex.functions.BiConsumer {
    public final EditorSearchViewModel viewModel;
    public final boolean isRefresh;
    public final EditorSearchViewModel.PopularRequest pageState;

    @Override
    public void accept(Object obj, Object obj2) {
        if (!this.isRefresh) {
            EditorSearchViewModel editorSearchViewModel = this.viewModel;
            editorSearchViewModel.loadingSubject.onNext(Boolean.FALSE);
        }
        this.pageState.finished = true;
    }

    public PopularLoadCallback(EditorSearchViewModel editorSearchViewModel, boolean isRefresh, EditorSearchViewModel.PopularRequest popularRequest) {
        this.viewModel = editorSearchViewModel;
        this.isRefresh = isRefresh;
        this.pageState = popularRequest;
    }
}
