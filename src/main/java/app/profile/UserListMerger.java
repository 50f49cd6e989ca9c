/*
 * Merges a newly loaded page of users into the view model's users list and dispatches the result
 * as a new list object.
 */
package app.profile;

import io.reactivex.functions.Consumer;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserListMerger<T> implements Consumer<List<? extends UserItem>> {
    public final UserListViewModel viewModel;

    public UserListMerger(UserListViewModel userListViewModel) {
        this.viewModel = userListViewModel;
    }

    @Override
    public void accept(List<? extends UserItem> users) {
        Iterable list = users;
        // A null current value counts as empty, so the first page is copied whole.
        List<UserItem> list2 = viewModel.users.getValue();
        if (list2 == null) {
            list2 = EmptyList.INSTANCE;
        }
        Intrinsics.checkNotNullExpressionValue(list2, "userList.value ?: listOf()");
        ArrayList list3 = new ArrayList();
        list3.addAll(list2);
        Intrinsics.checkNotNullExpressionValue(list, "result");
        // append only the loaded users whose id is not in the current list yet
        List filter = new ArrayList();
        // Each incoming user is compared only against the list as it stood before this call.
        // Current [1,2] plus incoming [2,3] gives [1,2,3], while an id repeated inside one batch
        // is appended each time it appears.
        for (Object next : list) {
            UserItem userItem = (UserItem) next;
            boolean filter2 = list2.isEmpty();
            boolean contains2 = false;
            if (!filter2) {
                Iterator iterator = list2.iterator();
                while (iterator.hasNext()) {
                    UserItem filter3 = (UserItem) iterator.next();
                    if (userItem.userId == filter3.userId) {
                        contains2 = true;
                        break;
                    }
                }
            }
            if (!contains2) {
                filter.add(next);
            }
        }
        // Existing entries keep their order, and the new ones follow in the order they arrived.
        list3.addAll(filter);
        this.viewModel.users.dispatchValue(list3);
    }
}
