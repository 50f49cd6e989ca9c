/*
 * Handles a first-page discover response for DiscoverFeedViewModel, doing the one step that index
 * selects. The value is cast to DiscoverResp and the owner to DiscoverFeedViewModel, so any other
 * type fails with a ClassCastException.
 */
package app.content.page;

import io.venti.data.content.DiscoverResp;

import io.reactivex.functions.Consumer;

public final class DiscoverFirstPageConsumer<T> implements Consumer<T> {

  public DiscoverFirstPageConsumer(int index, Object owner) {
    this.index = index;
    this.owner = owner;
  }

  // index 0 replaces the contents, index 1 stores the paging state
  @Override final public void accept(T t) {
    switch (this.index) {
      case 0:
      {
        DiscoverResp resp = (DiscoverResp) t;
        DiscoverFeedViewModel vm = (DiscoverFeedViewModel) this.owner;
        vm.contents.dispatchValue(resp.getContentList());
        break;
      }
      case 1:
      {
        DiscoverResp resp = (DiscoverResp) t;
        DiscoverFeedViewModel vm = (DiscoverFeedViewModel) this.owner;
        vm.allowMore = resp.getAllowMore();
        vm.lastSeq = resp.getLastSeq();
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
