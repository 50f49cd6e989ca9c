/*
 * Merges a fetched ReplyListResp into the view model's reply list. The current list comes first,
 * followed by each fetched reply whose id is not already in it, wrapped as a ReplyParentItem with
 * an empty child list. The consumer then stores the response's allowMore and lastSeq, publishes
 * the merged list through setDistinctReplyList, and records the first item's id as firstReplyId.
 */
package app.reply;

import io.venti.data.reply.ReplyListResp;
import io.venti.data.reply.ReplyMeta;

import java.util.ArrayList;
import java.util.List;

public final class ReplyListConsumer<T> implements io.reactivex.functions.Consumer {
	public final ReplyViewModel viewModel;

	@Override
	public void accept(Object o) {
		ReplyListResp resp = (ReplyListResp) o;
		ArrayList newItems = new ArrayList();
		List<ReplyParentItem> replyListCopy = this.viewModel.getReplyListCopy();
		if (replyListCopy != null) {
			newItems.addAll(kotlin.collections.CollectionsKt.toList(replyListCopy));
		} else {
			newItems.addAll(kotlin.collections.CollectionsKt.emptyList());
		}

		// keep only replies that are not in the current list; nothing is kept while no list is loaded
		ArrayList newList = new ArrayList();
		for (Object element : (Iterable) resp.getReplyList()) {
			ReplyMeta meta = (ReplyMeta) element;
			List<ReplyParentItem> currentList = this.viewModel.getReplyListCopy();
			boolean isNew = false;
			if (currentList != null) {
				boolean exists = false;
				if (!currentList.isEmpty()) {
					for (ReplyParentItem item : currentList) {
						// Matches on reply id only, so a fetched reply that already exists is
						// dropped even if its other fields have changed.
						if (meta.getReplyId() == item.getId()) {
							exists = true;
							break;
						}
					}
				}

				if (!exists) {
					isNew = true;
				}
			}

			if (isNew) {
				newList.add(element);
			}
		}

		ArrayList replyParentItemList = new ArrayList(k3.k.b.c.f.d.a.o(newList, 10));
		for (ReplyMeta item : (ArrayList<ReplyMeta>) newList) {
			// Mask 14 sets bits 2 and 4, so each item starts with a new empty child list and a
			// lastChildReplyId of 0.
			replyParentItemList.add(new ReplyParentItem(item, null, 0L, null, 14));
		}

		newItems.addAll(replyParentItemList);
		this.viewModel.allowMore = resp.getAllowMore();
		// setDistinctReplyList keeps the first item for each id as a second guard, then stores and
		// dispatches the list.
		ReplyViewModel.setDistinctReplyList(this.viewModel, newItems);
		this.viewModel.lastSeq = resp.getLastSeq();
		// Reads the first item of newItems. If the merge is empty (no current list and no new
		// replies), CollectionsKt.first throws NoSuchElementException.
		this.viewModel.firstReplyId = ((ReplyParentItem) kotlin.collections.CollectionsKt.first(newItems)).getId();
	}

	public ReplyListConsumer(ReplyViewModel viewModel) {
		this.viewModel = viewModel;
	}
}
