package app.content.page;

public final class ReportErrorForwarder<T> implements c.b.x.f {
    public final CommunityViewModel viewModel;

    public ReportErrorForwarder(CommunityViewModel communityViewModel) {
        this.viewModel = communityViewModel;
    }

    @Override
    public final void f(Object obj) {
        Throwable th = (Throwable) obj;
        // Report failures go to joinError, the same as follow and request failures.
        this.viewModel.joinError.dispatchValue(th);
    }
}
