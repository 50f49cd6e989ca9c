package app.content.page;

public final class PopularRemovedHandler<T> implements c.b.x.f<Object> {
    public final CommunityViewModel viewModel;

    public PopularRemovedHandler(CommunityViewModel communityViewModel) {
        this.viewModel = communityViewModel;
    }

    @Override
    public final void f(Object obj) {
        ContentInfo value = this.viewModel.contentModel.d();
        if (value != null) {
            value.popular = false;
        }
        this.viewModel.contentModel.refresh();
        // Unlike the added case, this fires toastSignal rather than joinSuccess, and it runs even
        // with no content held.
        this.viewModel.toastSignal.dispatchValue(Boolean.TRUE);
    }
}
