/*
 * Applies a later user-contents page to UserFeedViewModel, by index either storing its paging
 * state or merging its items. The merge copies the current list, adds each of the page's items
 * whose contentId is absent from that copy, and dispatches the result as a new list.
 */
package app.content.page;

import io.venti.data.community.CommunityUserContentsResp;
import io.venti.data.content.ContentMeta;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class UserNextPageConsumer<T> implements Consumer<T> {

  public UserNextPageConsumer(int index, Object owner) {
    this.index = index;
    this.owner = owner;
  }

  // index 0 stores the paging state, index 1 appends the contents not yet listed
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
        Object value = vm.contents.getValue();
        // A null current value fails at addAll, so refresh or setSeqs must have set the list
        // before a loadMore response arrives.
        List<ContentMeta> contentsState = (List<ContentMeta>) value;
        List<ContentMeta> result = new ArrayList<>();
        result.addAll(contentsState);
        Iterable<ContentMeta> newContents = resp.getContentList();
        List<ContentMeta> filtered = new ArrayList<>();
        // Items are matched only against the old list, so old ids 8, 9 and a page of 9, 10, 10
        // give 8, 9, 10, 10. Each check scans the whole old list.
        for (ContentMeta item : newContents) {
          boolean alreadyContains = false;
          if (!contentsState.isEmpty()) {
            Iterator<ContentMeta> iterator = contentsState.iterator();
            while (iterator.hasNext()) {
              if (iterator.next().getContentId() == item.getContentId()) {
                alreadyContains = true;
                break;
              }
            }
          }
          if (!alreadyContains) {
            filtered.add(item);
          }
        }
        result.addAll(filtered);
        vm.contents.dispatchValue(result);
        break;
      }
      default:
        throw null;
    }
  }

  public final int index;

  public final Object owner;
}
