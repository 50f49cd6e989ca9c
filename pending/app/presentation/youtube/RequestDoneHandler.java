package app.presentation.youtube;

public final class RequestDoneHandler<T> implements c.b.x.f {
    public final EditorSearchViewModel.PopularRequest $request;
    public final EditorSearchViewModel $viewModel;
    public final boolean $watchPage;

    public RequestDoneHandler(EditorSearchViewModel editorSearchViewModel, boolean watchPage, EditorSearchViewModel.PopularRequest popularRequest) {
        this.$viewModel = editorSearchViewModel;
        this.$watchPage = watchPage;
        this.$request = popularRequest;
    }

    @Override
    public void f(Object o) {
        c.b.v.c_2 disposable = (c.b.v.c_2) o;
        if (!this.$watchPage) {
            this.$viewModel.loadingSubject.e(Boolean.TRUE);
        }
        this.$request.finished = false;
    }
}
