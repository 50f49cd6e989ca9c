package app.profile;

/**
 * For every value received, calls loadUsers(true) on the list fragment's view model; the value
 * itself is ignored.
 */
public final class LoadingStateConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public final UserListFragment fragment;

    public LoadingStateConsumer(UserListFragment userListFragment) {
        this.fragment = userListFragment;
    }

    @Override
    public final void accept(Object obj) {
        this.fragment.getViewModel().loadUsers(true);
    }
}
