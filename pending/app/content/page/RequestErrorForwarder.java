package app.content.page;

public final class RequestErrorForwarder<T> implements c.b.x.f {
    public final CommunityViewModel viewModel;

    public RequestErrorForwarder(CommunityViewModel communityViewModel) {
        this.viewModel = communityViewModel;
    }

    @Override
    public final void f(Object obj) {
        Throwable th = (Throwable) obj;
        // Request failures also land in joinError, alongside the follow and report forwarders.
        this.viewModel.joinError.dispatchValue(th);
    }
}
