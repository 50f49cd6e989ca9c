/*
 * Success handler for loadMore responses, selected by mode: one instance appends unseen contents
 * to the view model's list and the other stores the paging cursor and allowMore flag.
 */
package app.content.page;

import io.reactivex.functions.Consumer;
import io.venti.data.community.CommunityContentsResp;
import io.venti.data.content.ContentMeta;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ContentMergeHandler<T> implements Consumer {
    public final int mode;
    /**
     * Must be a ContentFeedViewModel; both modes cast it.
     */
    public final Object owner;

    public ContentMergeHandler(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    // mode 0 appends the new contents that are not listed yet, mode 1 stores the paging cursor
    @Override
    public final void accept(Object value) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                // Modes other than 0 and 1 end in a thrown exception.
                throw (RuntimeException) null;
            }
            CommunityContentsResp res = (CommunityContentsResp) value;
            ((ContentFeedViewModel) this.owner).lastSeq = res.getLastSeq();
            ((ContentFeedViewModel) this.owner).allowMore = res.getAllowMore();
            return;
        }
        CommunityContentsResp res = (CommunityContentsResp) value;
        ContentFeedViewModel viewModel = (ContentFeedViewModel) this.owner;
        List fresh = (List)res.getContentList();
        Object currentValue = viewModel.contents.getValue();
        // The merge needs an existing list: if contents has no value yet, it throws.
        if(currentValue == null) {
            Intrinsics.throwNpe();
            throw (RuntimeException)null;
        } else {
            Intrinsics.checkExpressionValueIsNotNull(currentValue, "contentList.value!!");
            List current = (List)currentValue;
            ArrayList all = new ArrayList();
            all.addAll(current);
            ArrayList added = new ArrayList();
            Iterator freshIterator = fresh.iterator();

            // Each fresh item is kept only when no current item shares its contentId; duplicates
            // within the fresh page itself are not removed. With current ids 1, 2 and fresh ids 2,
            // 3, the list dispatched is 1, 2, 3.
            while(freshIterator.hasNext()) {
                Object element = freshIterator.next();
                ContentMeta it = (ContentMeta)element;
                boolean exists = false;
                if(!current.isEmpty()) {
                    Iterator currentIterator = current.iterator();

                    while(currentIterator.hasNext()) {
                        if(((ContentMeta)currentIterator.next()).getContentId() == it.getContentId()) {
                            exists = true;
                            break;
                        }
                    }
                }

                if(!exists) {
                    added.add(element);
                }
            }

            all.addAll(added);
            // A new list is dispatched, leaving the previous list object unchanged.
            viewModel.contents.dispatchValue(all);
        }
    }
}
