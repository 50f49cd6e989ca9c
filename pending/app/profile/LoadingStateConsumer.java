package app.profile;

/**
 * Any emission reloads the user list, passing true to loadUsers.
 */
public final class LoadingStateConsumer<T> implements c.b.x.f<Object> {
    public final UserListFragment fragment;

    public LoadingStateConsumer(UserListFragment userListFragment) {
        this.fragment = userListFragment;
    }

    @Override
    public final void f(Object obj) {
        this.fragment.getViewModel().loadUsers(true);
    }
}
