/*
 * Merges a later community page into the live list of CommunityFeedViewModel, or stores the page's
 * paging state, depending on index. The merge builds a new list, with the current items first and
 * then each new item whose contentId is not already present, and dispatches it as a whole.
 */
package app.content.page;

import io.venti.data.community.CommunityContentsResp;
import io.venti.data.content.ContentMeta;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class CommunityNextPageConsumer<T> implements Consumer<T> {

  public CommunityNextPageConsumer(int index, Object owner) {
    this.index = index;
    this.owner = owner;
  }

  // index 0 appends the contents not yet listed, index 1 stores the paging state
  @Override final public void accept(T t) {
    switch (this.index) {
      case 0:
      {
        CommunityContentsResp resp = (CommunityContentsResp) t;
        CommunityFeedViewModel vm = (CommunityFeedViewModel) this.owner;
        // The current value must already be a list, because a null value fails at addAll; refresh
        // or setSeqs has to seed it before loadMore results arrive.
        Object value = vm.contents.getValue();
        List<ContentMeta> contentsState = (List<ContentMeta>) value;
        List<ContentMeta> result = new ArrayList<>();
        result.addAll(contentsState);
        Iterable<ContentMeta> newContents = resp.getContentList();
        List<ContentMeta> filtered = new ArrayList<>();
        // New items are checked only against the old list, so a repeat inside one page stays: old
        // ids 1, 2, 3 and a page of 3, 4, 4 give 1, 2, 3, 4, 4.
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
      case 1:
      {
        CommunityContentsResp resp = (CommunityContentsResp) t;
        CommunityFeedViewModel vm = (CommunityFeedViewModel) this.owner;
        vm.allowMore = resp.getAllowMore();
        vm.lastSeq = resp.getLastSeq();
        break;
      }
      default:
        throw null;
    }
  }

  public final int index;

  public final Object owner;
}
