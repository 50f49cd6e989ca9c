/*
 * After a removal, publishes the users list without any entry matching the captured id and lowers
 * the view model's follow count by one.
 */
package app.profile;

import app.lifecycle.SafeLiveData;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class UserRemovalHandler<T> implements Consumer<Object> {
    public final UserListViewModel viewModel;
    public final long userId;

    public UserRemovalHandler(UserListViewModel userListViewModel, long j) {
        this.viewModel = userListViewModel;
        this.userId = j;
    }

    @Override
    public final void accept(Object it) {
        List<UserItem> value = this.viewModel.users.getValue();
        Collection destination;
        if (value != null) {
            destination = new ArrayList();
            for (Object element : value) {
                // Drops every entry with that id, not only the first one.
                if (((UserItem) element).userId != this.userId) {
                    destination.add(element);
                }
            }
        } else {
            destination = null;
        }
        ((SafeLiveData) this.viewModel.users).dispatchValue(destination);
        SafeLiveData<Integer> liveData = this.viewModel.followCount;
        Integer value2 = liveData.getValue();
        // A missing count defaults to 1, so the decrement yields 0. A count of 5 becomes 4.
        Integer target = value2 != null ? value2 : 1;
        liveData.dispatchValue(target - 1);
    }
}
