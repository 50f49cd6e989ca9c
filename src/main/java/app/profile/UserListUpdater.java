/*
 * Side-effect consumer for FollowListResp pages. Even which values (0, 2, 4, 6) publish the total
 * follow count to followCount. Odd values (1, 3, 5, 7) copy lastSeq and allowMore into the view
 * model's PagingInfo, which the next request reads as its cursor. fetchUserList pairs a count step
 * with a paging step before mapping the page to rows; any other which value throws.
 */
package app.profile;

import io.venti.data.follow.FollowListResp;

import app.paging.PagingInfo;

public final class UserListUpdater<T> implements io.reactivex.functions.Consumer<FollowListResp> {
  @Override
  public final void accept(FollowListResp resp) {
    switch (this.which) {
      case 0:
        ((UserListViewModel)this.viewModel).followCount.dispatchValue(resp.getFollowCount());
        return;
      case 1: {
        PagingInfo pagingInfo = ((UserListViewModel)this.viewModel).paging;
        // lastSeq becomes the cursor sent with the next fetch, and allowMore records whether the
        // response reports more pages.
        pagingInfo.lastSeq = resp.getFollowUserList().getLastSeq();
        pagingInfo.allowMore = resp.getFollowUserList().getAllowMore();
        return;
      }
      case 2:
        ((UserListViewModel)this.viewModel).followCount.dispatchValue(resp.getFollowCount());
        return;
      case 3: {
        PagingInfo pagingInfo = ((UserListViewModel)this.viewModel).paging;
        pagingInfo.lastSeq = resp.getFollowUserList().getLastSeq();
        pagingInfo.allowMore = resp.getFollowUserList().getAllowMore();
        return;
      }
      case 4:
        ((UserListViewModel)this.viewModel).followCount.dispatchValue(resp.getFollowCount());
        return;
      case 5: {
        PagingInfo pagingInfo = ((UserListViewModel)this.viewModel).paging;
        pagingInfo.lastSeq = resp.getFollowUserList().getLastSeq();
        pagingInfo.allowMore = resp.getFollowUserList().getAllowMore();
        return;
      }
      case 6:
        ((UserListViewModel)this.viewModel).followCount.dispatchValue(resp.getFollowCount());
        return;
      case 7: {
        PagingInfo pagingInfo = ((UserListViewModel)this.viewModel).paging;
        pagingInfo.lastSeq = resp.getFollowUserList().getLastSeq();
        pagingInfo.allowMore = resp.getFollowUserList().getAllowMore();
        return;
      }
    }
    // which values outside 0 to 7 throw a NullPointerException.
    throw null;
  }
  
  public UserListUpdater(int i, Object userListViewModel) {
    this.which = i;
    this.viewModel = userListViewModel;
  }
  
  public final int which;
  
  /**
   * Cast to UserListViewModel inside each case.
   */
  public final Object viewModel;
}
