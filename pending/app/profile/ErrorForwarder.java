package app.profile;

/**
 * Hands each Throwable from a stream to the view model's error holder.
 */
public final class ErrorForwarder<T> implements c.b.x.f<Throwable> {
    public final CommunityUserViewModel host;

    public ErrorForwarder(CommunityUserViewModel communityUserViewModel) {
        this.host = communityUserViewModel;
    }

    @Override
    public final void f(Throwable it) {
        // Overwrites any earlier error, so observers see only the latest one.
        this.host.error.setValue(it);
    }
}
