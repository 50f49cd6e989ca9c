/*
 * Dispatches each received Throwable on the view model's joinError, as ReportErrorForwarder and
 * FollowErrorForwarder do; a non-Throwable value fails the cast.
 */
package app.content.page;

public final class RequestErrorForwarder<T> implements io.reactivex.functions.Consumer {
    public final CommunityViewModel viewModel;

    public RequestErrorForwarder(CommunityViewModel communityViewModel) {
        this.viewModel = communityViewModel;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        this.viewModel.joinError.dispatchValue(th);
    }
}
