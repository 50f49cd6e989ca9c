package app.profile;

import java.util.List;

import app.paging.GenericListAdapter;

/**
 * Replaces the adapter's items with each emitted list.
 */
public final class ProfileListConsumer<T> implements c.b.x.f<List> {
    public final UserListFragment fragment;

    public ProfileListConsumer(UserListFragment userListFragment) {
        this.fragment = userListFragment;
    }

    @Override
    public void f(List list) {
        GenericListAdapter adapter = UserListFragment.requireAdapter(this.fragment);
        d6.r.c.g.b(list, "it");
        adapter.setItems(list);
    }
}
