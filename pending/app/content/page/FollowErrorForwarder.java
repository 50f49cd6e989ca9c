package app.content.page;

/**
 * OUTPUT: Forward the error to the view model's error stream
 */
public final class FollowErrorForwarder<T> implements c.b.x.f {
    public final CommunityViewModel viewModel;

    public FollowErrorForwarder(CommunityViewModel communityViewModel) {
        this.viewModel = communityViewModel;
    }

    @Override
    public final void f(Object obj) {
        Throwable th = (Throwable) obj;
        // Follow failures share joinError with the report and request forwarders.
        this.viewModel.joinError.dispatchValue(th);
    }
}
