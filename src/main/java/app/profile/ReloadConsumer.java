/*
 * For each Integer, redraws the whole user list by calling notifyDataSetChanged on the fragment's
 * adapter; the value is not used.
 */
package app.profile;

public final class ReloadConsumer<T> implements io.reactivex.functions.Consumer<Integer> {
    public final UserListFragment fragment;

    public ReloadConsumer(UserListFragment userListFragment) {
        this.fragment = userListFragment;
    }

    @Override
    public void accept(Integer num) {
        UserListFragment.requireAdapter(this.fragment).notifyDataSetChanged();
    }
}
