/*
 * Forwards every error from a community-user request into the view model's error LiveData
 * unchanged.
 */
package app.profile;

public final class ErrorForwarder<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final CommunityUserViewModel host;

    public ErrorForwarder(CommunityUserViewModel communityUserViewModel) {
        this.host = communityUserViewModel;
    }

    @Override
    public final void accept(Throwable it) {
        this.host.error.dispatchValue(it);
    }
}
