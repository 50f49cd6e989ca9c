/*
 * Replaces the user list adapter's items with each emitted list. The adapter is obtained through
 * UserListFragment.requireAdapter, and the list is shown exactly as given.
 */
package app.profile;

import java.util.List;

import app.paging.GenericListAdapter;

public final class ProfileListConsumer<T> implements io.reactivex.functions.Consumer<List> {
    public final UserListFragment fragment;

    public ProfileListConsumer(UserListFragment userListFragment) {
        this.fragment = userListFragment;
    }

    @Override
    public void accept(List list) {
        GenericListAdapter adapter = UserListFragment.requireAdapter(this.fragment);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(list, "it");
        adapter.setItems(list);
    }
}
