/*
 * Finds where a user sits in the fragment adapter's current items by matching userId, and returns
 * -1 when the user is absent.
 */
package app.profile;

import java.util.Iterator;
import java.util.List;

public final class UserIndexFinder<T, R> implements io.reactivex.functions.Function<UserItem, Integer> {
  @Override
  public final Integer apply(UserItem it) {
    List<? extends UserItem> users = UserListFragment.requireAdapter(
      userListViewModel).items;
    Iterator<? extends UserItem> it2 = users.iterator();
    int idx = 0;
    // Stops at the first item whose userId matches, so with duplicates the earliest position wins.
    // Example: a match at the third item yields 2.
    while (true) {
      if (!it2.hasNext()) {
        idx = -1;
        break;
      } else if (it2.next().userId == it.userId) {
        break;
      } else {
        idx++;
      }
    }
    return Integer.valueOf(idx);
  }
  
  public UserIndexFinder(UserListFragment userListFragment) {
    this.userListViewModel = userListFragment;
  }
  
  public final UserListFragment userListViewModel;
}
