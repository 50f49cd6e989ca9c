/*
 * After a block, finds the first listed user with the captured id, resets its follow status to
 * NONE and publishes that same item as the selected user.
 */
package app.profile;

import app.follow.FollowStatus;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

public final class UserBlockHandler<T> implements Consumer<Object> {
    public final UserListViewModel viewModel;
    public final long userId;

    public UserBlockHandler(UserListViewModel userListViewModel, long j) {
        this.viewModel = userListViewModel;
        this.userId = j;
    }

    @Override
    public final void accept(Object it) {
        Object element;
        List<UserItem> value = this.viewModel.users.getValue();
        if (value != null) {
            // The first match wins. When the list is null or holds no such id, nothing is
            // dispatched.
            Iterator iterator = value.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }
                element = iterator.next();
                if (!(((UserItem) element).userId != this.userId)) {
                    break;
                }
            }
            UserItem first = (UserItem) element;
            if (first != null) {
                // The item is changed in place, so the users list already holds the change without
                // a new dispatch of that list.
                first.followStatus = FollowStatus.NONE;
                this.viewModel.selectedUser.dispatchValue(first);
            }
        }
    }
}
