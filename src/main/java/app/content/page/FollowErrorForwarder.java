package app.content.page;

/**
 * OUTPUT: Forward the error to the view model's error stream
 */
public final class FollowErrorForwarder<T> implements io.reactivex.functions.Consumer {
    public final CommunityViewModel viewModel;

    public FollowErrorForwarder(CommunityViewModel communityViewModel) {
        this.viewModel = communityViewModel;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        // Follow failures share joinError with the report and request forwarders.
        this.viewModel.joinError.dispatchValue(th);
    }
}
