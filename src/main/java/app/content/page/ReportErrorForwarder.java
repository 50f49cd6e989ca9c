/*
 * Casts each emitted value to Throwable and dispatches it on the view model's joinError, the same
 * stream FollowErrorForwarder and RequestErrorForwarder use.
 */
package app.content.page;

public final class ReportErrorForwarder<T> implements io.reactivex.functions.Consumer {
    public final CommunityViewModel viewModel;

    public ReportErrorForwarder(CommunityViewModel communityViewModel) {
        this.viewModel = communityViewModel;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        this.viewModel.joinError.dispatchValue(th);
    }
}
