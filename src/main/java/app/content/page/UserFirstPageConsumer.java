/*
 * Handles a first-page user-contents response for UserFeedViewModel, doing the one step that index
 * selects. The value is cast to CommunityUserContentsResp and the owner to UserFeedViewModel, so
 * any other type fails with a ClassCastException.
 */
package app.content.page;

import io.venti.data.community.CommunityUserContentsResp;

import io.reactivex.functions.Consumer;

public final class UserFirstPageConsumer<T> implements Consumer<T> {

  public UserFirstPageConsumer(int index, Object owner) {
    this.index = index;
    this.owner = owner;
  }

  // index 0 stores the paging state, index 1 replaces the contents
  @Override final public void accept(T t) {
    switch (this.index) {
      case 0:
      {
        CommunityUserContentsResp resp = (CommunityUserContentsResp) t;
        UserFeedViewModel vm = (UserFeedViewModel) this.owner;
        vm.allowMore = resp.getAllowMore();
        vm.lastSeq = resp.getLastSeq();
        break;
      }
      case 1:
      {
        CommunityUserContentsResp resp = (CommunityUserContentsResp) t;
        UserFeedViewModel vm = (UserFeedViewModel) this.owner;
        vm.contents.dispatchValue(resp.getContentList());
        break;
      }
      default:
        // Any index other than 0 or 1 ends in a NullPointerException.
        throw null;
    }
  }

  public final int index;

  public final Object owner;
}
