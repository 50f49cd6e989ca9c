package app.content.page;

public final class ToggleSuccessHandler<T> implements c.b.x.f<Object> {
    public final CommunityViewModel viewModel;

    public ToggleSuccessHandler(CommunityViewModel communityViewModel) {
        this.viewModel = communityViewModel;
    }

    @Override
    public final void f(Object obj) {
        // Ignores the incoming value; any success just fires reloadSignal with TRUE.
        this.viewModel.reloadSignal.dispatchValue(Boolean.TRUE);
    }
}
