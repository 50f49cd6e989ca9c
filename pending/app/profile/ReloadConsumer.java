package app.profile;

/**
 * Reloads the user list whenever an integer is emitted, whatever its value.
 */
public final class ReloadConsumer<T> implements c.b.x.f<Integer> {
    public final UserListFragment fragment;

    public ReloadConsumer(UserListFragment userListFragment) {
        this.fragment = userListFragment;
    }

    @Override
    public void f(Integer num) {
        UserListFragment.reload(this.fragment);
    }
}
