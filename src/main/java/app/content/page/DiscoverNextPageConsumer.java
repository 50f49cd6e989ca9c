/*
 * Applies a later discover page to DiscoverFeedViewModel, by index either storing its paging state
 * or merging its items. The merge copies the current list, adds each of the page's items whose
 * contentId is absent from that copy, and dispatches the new list.
 */
package app.content.page;

import io.venti.data.content.ContentMeta;
import io.venti.data.content.DiscoverResp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class DiscoverNextPageConsumer<T> implements Consumer<T> {

  public DiscoverNextPageConsumer(int index, Object owner) {
    this.index = index;
    this.owner = owner;
  }

  // index 0 stores the paging state, index 1 appends the contents not yet listed
  @Override final public void accept(T t) {
    switch (this.index) {
      case 0:
      {
        DiscoverResp resp = (DiscoverResp) t;
        DiscoverFeedViewModel vm = (DiscoverFeedViewModel) this.owner;
        vm.allowMore = resp.getAllowMore();
        vm.lastSeq = resp.getLastSeq();
        break;
      }
      case 1:
      {
        DiscoverResp resp = (DiscoverResp) t;
        DiscoverFeedViewModel vm = (DiscoverFeedViewModel) this.owner;
        Object value = vm.contents.getValue();
        // A null current value fails at addAll, so the list must be seeded first, for example by
        // refresh or setSeqs.
        List<ContentMeta> contentsState = (List<ContentMeta>) value;
        List<ContentMeta> result = new ArrayList<>();
        result.addAll(contentsState);
        Iterable<ContentMeta> newContents = resp.getContentList();
        List<ContentMeta> filtered = new ArrayList<>();
        // Only old items are checked, so old ids 5, 6 and a page of 6, 7, 7 yield 5, 6, 7, 7. Each
        // check scans the whole old list, so the cost grows with old size times page size.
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
